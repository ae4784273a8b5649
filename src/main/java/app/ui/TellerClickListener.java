package app.ui;

import android.content.Context;

/**
 * Handles a tap on the doaa's teller, as FullLayoutClickListener does.
 */
public class TellerClickListener extends FullLayoutClickListener {

    public TellerClickListener(DoaaFragment doaaFragment, Context activity) {
        super(doaaFragment, activity);
    }
}
