package app.ui;

import android.content.Context;
import android.view.View;

/**
 * Handles a tap on the doaa's progress bar. The other click listeners of DoaaFragment extend this
 * one, so a tap anywhere on the page is handled by goToNext in the same way.
 */
public class FullLayoutClickListener implements View.OnClickListener {

    private final DoaaFragment doaaFragment;
    private final Context activity;

    public FullLayoutClickListener(DoaaFragment doaaFragment, Context activity) {
        this.doaaFragment = doaaFragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DoaaFragment.goToNext(doaaFragment, activity);
    }
}
