package com.welrotra.pchickengame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Jobs 6, 7, 8: the find-the-pair boards, opened from the menu through the games screen. */
@RunWith(RobolectricTestRunner.class)
public class FindPairTest {

    private static Activity board(int card) {
        GamesActivity games = Screens.tap(Screens.menu(), R.id.games_main, GamesActivity.class);
        return card == R.id.find_pair12_card ? Screens.tap(games, card, FindPairActivity.class)
                : Screens.tap(games, card, FindPair16Activity.class);
    }

    private static View card(Activity board, int n, String side) {
        return board.findViewById(board.getResources().getIdentifier("card" + n + "_" + side, "id", board.getPackageName()));
    }

    /** The other card whose back shows the same puzzle image as card n. */
    private static int partner(Activity board, int n) {
        int cards = board instanceof FindPair16Activity ? 16 : 12;
        for (int m = 1; m <= cards; m++) {
            if (m != n && image(board, m) == image(board, n)) return m;
        }
        throw new AssertionError("card " + n + " has no partner");
    }

    /** A card other than n that is not n's partner, so that the two make a miss. */
    private static int other(Activity board, int n) {
        return partner(board, n) == 2 ? 3 : 2;
    }

    private static int image(Activity board, int n) {
        return shadowOf(((ImageView) card(board, n, "back")).getDrawable()).getCreatedFromResId();
    }

    private static void tap(Activity board, int... cards) {
        for (int n : cards) card(board, n, "front").performClick();
    }

    /** Robolectric's window never makes the Chronometer tick, so its started flag tells. */
    private static boolean timerStarted(Activity board) {
        try {
            Field started = Chronometer.class.getDeclaredField("mStarted");
            started.setAccessible(true);
            return started.getBoolean(board.findViewById(R.id.game_timer));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps card n and its partner, and sees the pair leave play after the check. */
    private static void match(Activity board, int n) {
        int partner = partner(board, n);
        tap(board, n, partner);
        Screens.idle(Duration.ofSeconds(3));
        assertEquals(View.GONE, card(board, partner, "back").getVisibility());
    }

    /** Matches each card still in play; the menu starts only after the last pair. */
    private static void matchAll(Activity board, int cards) {
        for (int n = 1; n <= cards; n++) {
            if (!card(board, n, "front").isClickable()) continue;
            assertNull(Screens.started());
            match(board, n);
        }
    }

    /** Matching every pair stops the timer and returns to the menu (jobs 6, 7). */
    @Test
    public void allPairsStopTimerAndReturnToMenu() {
        Activity board = board(R.id.find_pair12_card);
        assertTrue(timerStarted(board));
        matchAll(board, 12);
        Screens.assertBackToMenu(Screens.started());
        assertFalse(timerStarted(board));
    }

    /** All eight pairs of the 16-card board return to the menu (job 8). */
    @Test
    public void board16AllPairsReturnToMenu() {
        matchAll(board(R.id.find_pair16_card), 16);
        Screens.assertBackToMenu(Screens.started());
    }

    /** A pair stays face up for the 2 s check, then both its cards zoom out of play. */
    @Test
    public void pairZoomsOutAfterCheck() {
        Activity board = board(R.id.find_pair12_card);
        int partner = partner(board, 1);
        tap(board, 1, partner);
        Screens.idle(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, card(board, partner, "back").getVisibility());
        assertEquals(1f, card(board, partner, "back").getAlpha(), 0f);
        Screens.idle(Duration.ofMillis(1100));
        for (int n : new int[] {1, partner}) {
            assertEquals(View.GONE, card(board, n, "front").getVisibility());
            assertEquals(View.GONE, card(board, n, "back").getVisibility());
        }
        assertEquals(View.VISIBLE, card(board, other(board, 1), "front").getVisibility());
    }

    /** A miss flips both cards back, and they can be tapped again. */
    @Test
    public void missFlipsBackAndCardsCanBeTappedAgain() {
        Activity board = board(R.id.find_pair12_card);
        int miss = other(board, 1);
        tap(board, 1, miss);
        Screens.idle(Duration.ofSeconds(3));
        for (int n : new int[] {1, miss}) {
            assertTrue(card(board, n, "front").isClickable());
            assertEquals(1f, card(board, n, "front").getAlpha(), 0f);
            assertEquals(0f, card(board, n, "back").getAlpha(), 0f);
            assertEquals(View.VISIBLE, card(board, n, "back").getVisibility());
        }
        match(board, 1);
    }

    /** A third card tapped during the check is not opened, and stays playable. */
    @Test
    public void thirdTapDuringCheckIsIgnored() {
        Activity board = board(R.id.find_pair12_card);
        int miss = other(board, 1);
        int third = miss == 2 ? 3 : 4;
        tap(board, 1, miss, third);
        Screens.idle(Duration.ofSeconds(1));
        assertTrue(card(board, third, "front").isClickable());
        assertEquals(0f, card(board, third, "back").getAlpha(), 0f);
        Screens.idle(Duration.ofSeconds(2));
        match(board, third);
    }

    /** On both boards the partner positions change from round to round, not only the images. */
    @Test
    public void partnersMoveBetweenRounds() {
        for (int game : new int[] {R.id.find_pair12_card, R.id.find_pair16_card}) {
            Set<Integer> partnersOfFirst = new HashSet<>();
            for (int round = 0; round < 6; round++) partnersOfFirst.add(partner(board(game), 1));
            assertTrue(partnersOfFirst.size() > 1);
        }
    }

    /** Back on either board stops the timer and returns to the menu, clearing the task. */
    @Test
    public void backReturnsToMenu() {
        for (int game : new int[] {R.id.find_pair12_card, R.id.find_pair16_card}) {
            Activity board = board(game);
            assertTrue(timerStarted(board));
            Screens.assertBackToMenu(Screens.tap(board, R.id.back_img));
            assertTrue(board.isFinishing());
            assertFalse(timerStarted(board));
        }
    }
}
