/*
 * Tests of PuzzleActivity, opened through menu, games and a guess-who card. They check the piece
 * count, snapping near a piece's place, staying movable far from it, the win view after the last
 * piece, and a toast when the picture is missing. Pieces are found by scanning the layout's
 * children, and drags are simulated with obtained MotionEvents.
 */
package com.welrotra.pchickengame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrotra.pchickengame.helper.PuzzlePiece;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 9: the guess-who puzzle, opened from the menu through the games screen. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {

    private static PuzzleActivity puzzle(int card) {
        GamesActivity games = Screens.tap(Screens.menu(), R.id.games_main, GamesActivity.class);
        PuzzleActivity puzzle = Screens.tap(games, card, PuzzleActivity.class);
        // Running the looper executes the posted cutImage, so the pieces exist when the activity
        // is returned.
        Screens.idle(Duration.ZERO);
        return puzzle;
    }

    /**
     * The layout also holds the image view and later the win view, so only PuzzlePiece children
     * are kept, in the order they were added. cutImage adds them row by row, so index = row * 3 +
     * col.
     */
    private static List<PuzzlePiece> pieces(Activity puzzle) {
        ViewGroup layout = puzzle.findViewById(R.id.layout);
        List<PuzzlePiece> pieces = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof PuzzlePiece) pieces.add((PuzzlePiece) layout.getChildAt(i));
        }
        return pieces;
    }

    private static RelativeLayout.LayoutParams params(View piece) {
        return (RelativeLayout.LayoutParams) piece.getLayoutParams();
    }

    /** Drags the piece by its top-left corner to (x, y) and lets go. */
    private static void drag(PuzzlePiece piece, int x, int y) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The down event sits at the piece's current margins, which makes xDelta and yDelta zero,
        // so the move sets the margins to exactly (x, y). This relies on an obtained event's raw
        // coordinates equalling the given ones.
        float[][] at = {{params(piece).leftMargin, params(piece).topMargin}, {x, y}, {x, y}};
        for (int i = 0; i < 3; i++) {
            MotionEvent event = MotionEvent.obtain(0, 0, actions[i], at[i][0], at[i][1], 0);
            piece.dispatchTouchEvent(event);
            event.recycle();
        }
        // Lets any view changes from the drop, such as the win view, settle before asserting.
        Screens.idle(Duration.ZERO);
    }

    /**
     * The whole window is searched, because the win layout is inflated into the puzzle layout.
     */
    private static boolean winShown(Activity puzzle) {
        return shows(puzzle.getWindow().getDecorView(), puzzle.getString(R.string.win));
    }

    private static boolean shows(View view, String text) {
        // isShown needs the view and all its ancestors to be visible, so a hidden copy of the text
        // does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Guess who 1 and 2 open the first and second picture, cut into a 3x3 puzzle. */
    @Test
    public void guessWhoCardsOpenFirstAndSecondPicture() {
        String[] cards = {"img1.png", "img2.png"};
        int[] ids = {R.id.guess_who1_card, R.id.guess_who2_card};
        for (int i = 0; i < 2; i++) {
            PuzzleActivity puzzle = puzzle(ids[i]);
            assertEquals(cards[i], puzzle.getIntent().getStringExtra("assetName"));
            // A 3 x 3 cut gives 9 pieces.
            assertEquals(9, pieces(puzzle).size());
            assertFalse(winShown(puzzle));
        }
    }

    /** A piece dropped near its place snaps onto it and cannot be dragged away. */
    @Test
    public void pieceDroppedNearItsPlaceSnapsAndLocks() {
        // Index 4 is row 1, col 1, the centre piece.
        PuzzlePiece piece = pieces(puzzle(R.id.guess_who1_card)).get(4);
        // The offset (3, -2) lies about 3.6 from the place, well under a quarter of the piece
        // width, so the piece snaps.
        drag(piece, piece.xCoord + 3, piece.yCoord - 2);
        assertEquals(piece.xCoord, params(piece).leftMargin);
        assertEquals(piece.yCoord, params(piece).topMargin);
        assertFalse(piece.canMove);
        // This drag is ignored because canMove is now false.
        drag(piece, 0, 0);
        assertEquals(piece.xCoord, params(piece).leftMargin);
        assertEquals(piece.yCoord, params(piece).topMargin);
    }

    /** A piece dropped away from its place stays where it fell and movable. */
    @Test
    public void pieceDroppedFarAwayStaysMovable() {
        PuzzlePiece piece = pieces(puzzle(R.id.guess_who1_card)).get(0);
        // Half a width to the right is twice the quarter-width threshold, so the piece does not
        // snap.
        int x = piece.xCoord + piece.pieceWidth / 2, y = piece.yCoord;
        drag(piece, x, y);
        assertEquals(x, params(piece).leftMargin);
        assertEquals(y, params(piece).topMargin);
        assertTrue(piece.canMove);
    }

    /** The win view shows once the last piece is placed, and not before. */
    @Test
    public void placingEveryPieceShowsWin() {
        PuzzleActivity puzzle = puzzle(R.id.guess_who2_card);
        List<PuzzlePiece> pieces = pieces(puzzle);
        for (PuzzlePiece piece : pieces) {
            assertFalse(winShown(puzzle));
            // Each drop lands exactly on its place, at distance 0, so every piece locks; win must
            // stay hidden until the ninth.
            drag(piece, piece.xCoord, piece.yCoord);
        }
        assertTrue(winShown(puzzle));
    }

    /** A picture that cannot be opened shows a toast instead of crashing. */
    @Test
    public void missingPictureShowsToast() {
        // Built directly with a name absent from assets/img, so opening the asset throws
        // IOException.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
                .putExtra("assetName", "missing.png");
        Activity puzzle = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().visible().get();
        Screens.idle(Duration.ZERO);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // cutImage is never posted, so no pieces exist.
        assertTrue(pieces(puzzle).isEmpty());
    }
}
