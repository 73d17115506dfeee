package com.welrotra.pchickengame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Chronometer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/** Jobs 6, 7, 8: the find-the-pair boards, opened from the menu through the games screen. */
@RunWith(RobolectricTestRunner.class)
public class FindPairTest {

    private static final int[][] PAIRS12 = {{1, 9}, {2, 12}, {3, 8}, {4, 11}, {5, 7}, {6, 10}};
    private static final int[][] PAIRS16 = {{1, 14}, {2, 12}, {3, 16}, {4, 13}, {5, 15}, {6, 10}, {7, 9}, {8, 11}};

    private static Activity board(int card) {
        GamesActivity games = Screens.tap(Screens.menu(), R.id.games_main, GamesActivity.class);
        return card == R.id.find_pair12_card ? Screens.tap(games, card, FindPairActivity.class)
                : Screens.tap(games, card, FindPair16Activity.class);
    }

    private static View card(Activity board, int n, String side) {
        return board.findViewById(board.getResources().getIdentifier("card" + n + "_" + side, "id", board.getPackageName()));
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

    /** Matching every pair stops the timer and returns to the menu (jobs 6, 7). */
    @Test
    public void allPairsStopTimerAndReturnToMenu() {
        Activity board = board(R.id.find_pair12_card);
        for (int[] pair : PAIRS12) {
            assertNull(Screens.started());
            assertTrue(timerStarted(board));
            tap(board, pair);
            Screens.idle(Duration.ofSeconds(3));
        }
        Screens.assertBackToMenu(Screens.started());
        assertFalse(timerStarted(board));
    }

    /** All eight pairs of the 16-card board return to the menu (job 8). */
    @Test
    public void board16AllPairsReturnToMenu() {
        Activity board = board(R.id.find_pair16_card);
        for (int[] pair : PAIRS16) {
            assertNull(Screens.started());
            tap(board, pair);
            Screens.idle(Duration.ofSeconds(3));
            assertEquals(View.GONE, card(board, pair[1], "back").getVisibility());
        }
        Screens.assertBackToMenu(Screens.started());
    }

    /** A pair stays face up for the 2 s check, then both its cards zoom out of play. */
    @Test
    public void pairZoomsOutAfterCheck() {
        Activity board = board(R.id.find_pair12_card);
        tap(board, 1, 9);
        Screens.idle(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, card(board, 9, "back").getVisibility());
        assertEquals(1f, card(board, 9, "back").getAlpha(), 0f);
        Screens.idle(Duration.ofMillis(1100));
        for (int n : new int[] {1, 9}) {
            assertEquals(View.GONE, card(board, n, "front").getVisibility());
            assertEquals(View.GONE, card(board, n, "back").getVisibility());
        }
        assertEquals(View.VISIBLE, card(board, 2, "front").getVisibility());
    }

    /** A miss flips both cards back, and they can be tapped again. */
    @Test
    public void missFlipsBackAndCardsCanBeTappedAgain() {
        Activity board = board(R.id.find_pair12_card);
        tap(board, 1, 2);
        Screens.idle(Duration.ofSeconds(3));
        for (int n : new int[] {1, 2}) {
            assertTrue(card(board, n, "front").isClickable());
            assertEquals(1f, card(board, n, "front").getAlpha(), 0f);
            assertEquals(0f, card(board, n, "back").getAlpha(), 0f);
            assertEquals(View.VISIBLE, card(board, n, "back").getVisibility());
        }
        tap(board, 9, 1);
        Screens.idle(Duration.ofSeconds(3));
        assertEquals(View.GONE, card(board, 1, "back").getVisibility());
    }

    /** A third card tapped during the check is not opened, and stays playable. */
    @Test
    public void thirdTapDuringCheckIsIgnored() {
        Activity board = board(R.id.find_pair12_card);
        tap(board, 1, 2, 3);
        Screens.idle(Duration.ofSeconds(1));
        assertTrue(card(board, 3, "front").isClickable());
        assertEquals(0f, card(board, 3, "back").getAlpha(), 0f);
        Screens.idle(Duration.ofSeconds(2));
        tap(board, 3, 8);
        Screens.idle(Duration.ofSeconds(3));
        assertEquals(View.GONE, card(board, 8, "back").getVisibility());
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
