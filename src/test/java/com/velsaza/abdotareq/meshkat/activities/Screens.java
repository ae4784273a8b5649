package com.velsaza.abdotareq.meshkat.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app's screens as the user reaches them, and destroys them after each test: AppCompat
 * keeps every started activity in a static list that a night mode change walks through.
 */
public class Screens extends ExternalResource {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Starts the activity that the given one asked for last, with its intent. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The activity that the controller of an earlier start now holds, after a recreate. */
    public <T extends Activity> T current(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked")
        T activity = (T) controllers.get(index).get();
        return activity;
    }

    @Override
    protected void after() {
        for (ActivityController<? extends Activity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }
}
