package app.ui;

import android.content.Context;

/**
 * Handles a tap on the doaa's text and teller, as FullLayoutClickListener does.
 */
public class NextLayoutTwoClickListener extends FullLayoutClickListener {

    public NextLayoutTwoClickListener(DoaaFragment doaaFragment, Context activity) {
        super(doaaFragment, activity);
    }
}
