/*
 * Tests of the menu screen. They check that the committed R constants agree with the resource
 * table, that the cards open their screens with the right type extra, and that the settings dialog
 * stores volumes in the "MediaPlayer" preferences and shows them again.
 */
package com.welrotra.pchickengame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Each committed R number that the build compiled names a resource of the field's own type and name. */
    @Test
    public void committedIdsNameTheirResources() throws Exception {
        // Names are resolved against the app's resources as Robolectric loaded them.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int compiled = 0;
        // The cardview R class is checked too, with its names looked up in the app's own package.
        for (Class<?> type : new Class<?>[]{R.class, androidx.cardview.R.class}) {
            for (Class<?> group : type.getDeclaredClasses()) {
                // styleable fields are attribute arrays and indices, not resource ids, so they
                // cannot be looked up this way.
                if (group.getSimpleName().equals("styleable")) continue;
                for (Field field : group.getFields()) {
                    // Style names with dots become underscores in R, so this undoes that for the
                    // fallback lookup; for example, Theme_App becomes "Theme.App". The original
                    // name is tried first, so styles whose names really contain underscores still
                    // resolve.
                    String name = field.getName().replace('_', '.');
                    int id = res.getIdentifier(field.getName(), group.getSimpleName(), "com.welrotra.pchickengame");
                    if (id == 0 && group.getSimpleName().equals("style")) {
                        id = res.getIdentifier(name, "style", "com.welrotra.pchickengame");
                    }
                    // Fields with no matching resource are skipped and not counted.
                    if (id == 0) continue;
                    compiled++;
                    // The constant must equal the id the table gives for that name.
                    assertEquals(field.getName(), field.getInt(null), id);
                    // The reverse also holds: the id's type and entry name lead back to the same
                    // group and field, with dots turned back into underscores for the comparison.
                    assertEquals(group.getSimpleName() + "/" + field.getName(),
                            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
        // Every resource that public.xml pins.
        assertEquals(176, compiled);
    }

    /** The four menu cards open the character screen for calls and for messages, and the games menu. */
    @Test
    public void cardsOpenTheirScreens() {
        MainActivity menu = Screens.menu();
        assertEquals("call", Screens.tap(menu, R.id.calls_main, CharacterActivity.class).getIntent().getStringExtra("type"));
        assertEquals("message", Screens.tap(menu, R.id.messages_main, CharacterActivity.class).getIntent().getStringExtra("type"));
        // This only asserts that GamesActivity is what starts.
        Screens.tap(menu, R.id.games_main, GamesActivity.class);
    }

    /** The settings bars save both volumes, the music bar sets the music stream, and both show again. */
    @Test
    public void settingsSaveAndRestoreVolumes() {
        MainActivity menu = Screens.menu();
        Dialog dialog = openSettings(menu);
        ((SeekBar) dialog.findViewById(R.id.seekBar_music)).setProgress(5);
        ((SeekBar) dialog.findViewById(R.id.seekBar_sound)).setProgress(7);
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());

        SharedPreferences prefs = menu.getSharedPreferences("MediaPlayer", Context.MODE_PRIVATE);
        assertEquals(5, prefs.getInt("musicVol", -1));
        assertEquals(7, prefs.getInt("soundVol", -1));
        // Only the music bar sets a stream, so only the music stream is checked.
        assertEquals(5, ((AudioManager) menu.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));

        // A new dialog reads the preferences again, so its bars show the saved values.
        dialog = openSettings(menu);
        assertEquals(5, ((SeekBar) dialog.findViewById(R.id.seekBar_music)).getProgress());
        assertEquals(7, ((SeekBar) dialog.findViewById(R.id.seekBar_sound)).getProgress());
    }

    private static Dialog openSettings(MainActivity menu) {
        // The settings card starts no activity, hence null; the dialog comes from Robolectric's
        // record of the latest one shown.
        assertNull(Screens.tap(menu, R.id.settings_main));
        return ShadowDialog.getLatestDialog();
    }
}
