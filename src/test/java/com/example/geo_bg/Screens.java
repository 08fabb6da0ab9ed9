package com.example.geo_bg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do as the host and the player: open the screen an activity starts, read, tap. */
final class Screens {

    private Screens() {
    }

    static SharedPreferences prefs() {
        // This is the preferences file the app screens read and write, so the tests seed and check
        // all state through it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    /** Opens the screen that {@code from} started last, as the host would, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Each call removes this intent from the started list, so a later check for no further
        // start sees only newer starts; if nothing was started, getComponent throws
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The new screen is built from the started intent, so it gets the same extras the app
        // passed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view and opens the screen that the tap starts. */
    static <T extends Activity> T tap(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        return next(from, screen);
    }

    /** The drawable resource that the view's background was made from. */
    static int background(Activity activity, int id) {
        // This works only for backgrounds made from a resource, whose id the shadow records.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
