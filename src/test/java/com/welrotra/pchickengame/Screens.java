package com.welrotra.pchickengame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Opens the app's screens as a user's taps do: each screen that a tap starts is built from its intent. */
final class Screens {

    private Screens() {
    }

    /** The launcher screen. Media info for the raw sounds is the host's part. */
    static MainActivity menu() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** Taps the view, then opens the screen the tap started, which must be of the given class. */
    static <T extends Activity> T tap(Activity screen, int id, Class<T> next) {
        Intent intent = tap(screen, id);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().visible().get();
    }

    /** Taps the view and returns the intent it started, or null. */
    static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle(Duration.ZERO);
        return started();
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The intent back to the menu that ends a call or a game, clearing the task. */
    static void assertBackToMenu(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
