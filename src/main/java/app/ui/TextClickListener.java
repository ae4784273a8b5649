package app.ui;

import android.content.Context;

/**
 * Handles a tap on the doaa's text, as FullLayoutClickListener does.
 */
public class TextClickListener extends FullLayoutClickListener {

    public TextClickListener(DoaaFragment doaaFragment, Context activity) {
        super(doaaFragment, activity);
    }
}
