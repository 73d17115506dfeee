/*
 * Robolectric tests that walk from the menu through the character screen into CallActivity.
 * Ringtone and answer tracks are checked by reading CallActivity's private MediaPlayer fields
 * through reflection. The tests also cover what accepting changes on screen, each way back to the
 * menu, the intent the bluetooth row starts, and the character screen's banner.
 */
package com.welrotra.pchickengame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    /** Menu, calls, darling: the call rings, and accepting it plays darling's track as an ongoing call. */
    @Test
    public void answeredCallPlaysTheCharactersTrack() throws Exception {
        // The character extra comes from the card tapped in callFrom, and the ring tune is already
        // playing before any button is pressed.
        CallActivity call = callFrom(R.id.darling_card);
        assertEquals("darling", call.getIntent().getStringExtra("character"));
        assertTrue(track(call, "callTune").isPlaying());

        // Accepting swaps the bottom layout for the answer layout and changes the status text.
        call.findViewById(R.id.btn_accept).performClick();
        assertEquals(View.VISIBLE, call.findViewById(R.id.lyt_answer).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.lyt_bottom).getVisibility());
        assertEquals(call.getString(R.string.ongoing_call), ((TextView) call.findViewById(R.id.call_status_txt)).getText().toString());
        assertTrue(track(call, "darlingAnswer").isPlaying());

        Screens.assertBackToMenu(Screens.tap(call, R.id.end_call));
    }

    /** Valentine's call plays valentine's track, and declining, ending or going back return to a cleared menu. */
    @Test
    public void valentineCallAndWaysBack() throws Exception {
        CallActivity call = callFrom(R.id.valentine_card);
        call.findViewById(R.id.btn_accept).performClick();
        assertTrue(track(call, "valentineAnswer").isPlaying());
        // Going back launches the menu itself, so the intent is read from what was last started.
        call.onBackPressed();
        Screens.assertBackToMenu(Screens.started());

        // A fresh darling call is declined and checked the same way.
        Screens.assertBackToMenu(Screens.tap(callFrom(R.id.darling_card), R.id.btn_decline));
    }

    /** The bluetooth row opens the app's store page. */
    @Test
    public void bluetoothOpensStorePage() {
        // The tap gives back the intent the row started; only its action and data are compared.
        Intent store = Screens.tap(callFrom(R.id.darling_card), R.id.bluetooth);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.welrotra.pchickengame", store.getDataString());
    }

    /** The character screen holds the banner, and a type other than call or message leaves both cards doing nothing. */
    @Test
    public void characterScreenBannerAndUnknownType() {
        CharacterActivity characters = Screens.tap(Screens.menu(), R.id.calls_main, CharacterActivity.class);
        // The banner is expected as the first child of ad_layout.
        assertTrue(((LinearLayout) characters.findViewById(R.id.ad_layout)).getChildAt(0) instanceof MaxAdView);

        // Built directly with an unexpected type, because no menu card produces one.
        CharacterActivity other = Robolectric.buildActivity(CharacterActivity.class,
                new Intent().putExtra("type", "other")).setup().get();
        // Null means the tap started nothing.
        assertNull(Screens.tap(other, R.id.darling_card));
        assertNull(Screens.tap(other, R.id.valentine_card));
    }

    private static CallActivity callFrom(int card) {
        CharacterActivity characters = Screens.tap(Screens.menu(), R.id.calls_main, CharacterActivity.class);
        return Screens.tap(characters, card, CallActivity.class);
    }

    private static MediaPlayer track(CallActivity call, String name) throws Exception {
        // The tracks are private, so they are reached by field name; a wrong name makes
        // getDeclaredField throw and fails the test.
        Field field = CallActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (MediaPlayer) field.get(call);
    }
}
