package app.ui;

import android.content.Context;

/**
 * Handles a tap on the counts, as FullLayoutClickListener does.
 */
public class NextLayoutThreeClickListener extends FullLayoutClickListener {

    public NextLayoutThreeClickListener(DoaaFragment doaaFragment, Context activity) {
        super(doaaFragment, activity);
    }
}
