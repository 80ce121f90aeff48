/*
 * Robolectric tests for the puzzle path: the home screen's puzzle tile opens the level screen, a
 * level box opens the picture list, and a tapped picture opens a PuzzleLayout. They check the
 * extras, the 2x2 or 3x3 grid of each level, and that the pieces start shuffled and are cut from
 * the right part of the picture. They also check that neighbour swipes can finish the puzzle with
 * exactly one toast, that swipes off the grid's edge change nothing, the "adtime1" ad interval,
 * and a list restored without its level screen.
 */
package com.quavarix.android.learnabc.puzzle;

import static com.quavarix.android.learnabc.LearningScreensTest.click;
import static com.quavarix.android.learnabc.LearningScreensTest.start;
import static com.quavarix.android.learnabc.LearningScreensTest.tapCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.quavarix.android.learnabc.HLVPuzzleAdaptor;
import com.quavarix.android.learnabc.MainActivity;
import com.quavarix.android.learnabc.R;
import com.quavarix.android.learnabc.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /** Home, then the puzzle tile, then the level box. */
    static puzzleListActivity openList(int levelBox) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        levelActivity level = start(levelActivity.class, click(home, R.id.puzzle_img));
        return start(puzzleListActivity.class, click(level, levelBox));
    }

    static PuzzleLayout openPuzzle(int levelBox, int position) {
        // The puzzle screen's PuzzleLayout has the id activity_swipe_card.
        puzzleActivity puzzle = start(puzzleActivity.class, tapCell(openList(levelBox), position));
        return puzzle.findViewById(R.id.activity_swipe_card);
    }

    @Test
    public void levelBoxesOpenTheListAtTheirLevel() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        levelActivity level = start(levelActivity.class, click(home, R.id.puzzle_img));
        assertEquals("1", click(level, R.id.one_img).getStringExtra("typeStr"));
        assertEquals("2", click(level, R.id.two_img).getStringExtra("typeStr"));
    }

    @Test
    public void listShowsEveryPictureOnItsBackgroundAndOpensTheTappedOne() {
        puzzleListActivity list = openList(R.id.two_img);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        assertEquals(26, recycler.getAdapter().getItemCount());
        HLVPuzzleAdaptor.ViewHolder cell = (HLVPuzzleAdaptor.ViewHolder) recycler.findViewHolderForAdapterPosition(1);
        // Level two's list cells draw their thumbnails over puzzlebg_2.
        assertEquals(R.drawable.puzzlebg_2, shadowOf(cell.imgThumbnail.getBackground()).getCreatedFromResId());

        Intent puzzle = tapCell(list, 4);
        assertEquals(puzzleActivity.class.getName(), puzzle.getComponent().getClassName());
        assertEquals("2", puzzle.getStringExtra("typeStr"));
        // The puzzle list passes the position as an int, unlike the learning list's String.
        assertEquals(4, puzzle.getIntExtra("position", -1));
    }

    static int cellOf(PuzzleLayout layout, int piece) {
        // The loop has no bound because every tag from 0 to n*n-1 is present; a missing tag would
        // run past the last child and throw.
        for (int cell = 0; ; cell++) {
            if ((int) layout.getChildAt(cell).getTag() == piece) {
                return cell;
            }
        }
    }

    /**
     * Repeats the check that PuzzleLayout keeps private, comparing each child's tag with its
     * index.
     */
    static boolean solved(PuzzleLayout layout) {
        for (int cell = 0; cell < layout.getChildCount(); cell++) {
            if ((int) layout.getChildAt(cell).getTag() != cell) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void pictureIsCutIntoShuffledPiecesOnItsBackground() {
        // Level one gives a 2x2 grid, and setImage reshuffles until the order is not solved, so
        // the test can assert it without flakiness.
        PuzzleLayout twoByTwo = openPuzzle(R.id.one_img, 0);
        assertEquals(4, twoByTwo.getChildCount());
        assertFalse(solved(twoByTwo));

        PuzzleLayout threeByThree = openPuzzle(R.id.two_img, 3);
        assertEquals(9, threeByThree.getChildCount());
        assertFalse(solved(threeByThree));
        assertEquals(R.drawable.puzzlebg_4, shadowOf(threeByThree.getBackground()).getCreatedFromResId());
        // Piece 4 is the picture's centre square, a third of its width.
        Bitmap picture = BitmapFactory.decodeResource(threeByThree.getResources(), R.drawable.animal_thirteen_in);
        View centre = threeByThree.getChildAt(cellOf(threeByThree, 4));
        Bitmap piece = ((BitmapDrawable) ((ImageView) centre).getDrawable()).getBitmap();
        assertEquals(picture.getWidth() / 3, piece.getWidth());
        // In a 3x3 grid, piece 4 sits at column 4 % 3 = 1 and row 4 / 3 = 1, so its top-left pixel
        // is the picture's pixel at (pieceWidth, pieceHeight).
        assertEquals(picture.getPixel(piece.getWidth(), piece.getHeight()), piece.getPixel(0, 0));
    }

    /** Swipes from the middle of a cell by one cell's width or height. */
    static void swipe(PuzzleLayout layout, int cell, int columns, int rows) {
        View piece = layout.getChildAt(cell);
        // The midpoint of the piece, in the layout's own coordinates, which is where PuzzleLayout
        // reads the touch's start.
        float x = (piece.getLeft() + piece.getRight()) / 2f;
        float y = (piece.getTop() + piece.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving a full cell width or height clears the touch slop, and leaving the other axis at
        // zero decides the direction: columns = 1 gives |dx| > |dy| with dx > 0, a swap to the
        // right.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP,
                x + columns * piece.getWidth(), y + rows * piece.getHeight(), 0));
        // Runs queued main-thread work, such as the toast that completion raises.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipesThatPutEveryPieceBackCompleteThePuzzle() {
        for (int levelBox : new int[] {R.id.one_img, R.id.two_img}) {
            PuzzleLayout layout = openPuzzle(levelBox, 2);
            // Four pieces give n = 2, nine give n = 3.
            int n = (int) Math.round(Math.sqrt(layout.getChildCount()));
            // Brings each piece to its cell in turn: along its row to the right column, then up.
            // Until it is solved, no toast shows.
            for (int piece = 0; piece < n * n; piece++) {
                while (cellOf(layout, piece) % n != piece % n) {
                    assertNull(ShadowToast.getLatestToast());
                    int cell = cellOf(layout, piece);
                    swipe(layout, cell, cell % n < piece % n ? 1 : -1, 0);
                }
                while (cellOf(layout, piece) != piece) {
                    assertNull(ShadowToast.getLatestToast());
                    swipe(layout, cellOf(layout, piece), 0, -1);
                }
            }
            assertEquals("Completed! Try New", ShadowToast.getTextOfLatestToast());
            // A swipe after completion changes nothing, because swipe() returns early once
            // completed is set; the toast count staying at 1 shows the callback ran only once.
            swipe(layout, 0, 1, 0);
            assertEquals(1, ShadowToast.shownToastCount());
            // Clearing the toasts lets the next level start its assertNull checks fresh.
            ShadowToast.reset();
        }
    }

    @Test
    public void swipeTowardTheGridsEdgeMovesNothing() {
        PuzzleLayout layout = openPuzzle(R.id.two_img, 1);
        View[] before = new View[9];
        for (int cell = 0; cell < 9; cell++) {
            before[cell] = layout.getChildAt(cell);
        }
        // Cell 0 is the top-left corner, so left and up point off the grid; cell 8 is the
        // bottom-right corner, so right and down do.
        swipe(layout, 0, -1, 0);
        swipe(layout, 0, 0, -1);
        swipe(layout, 8, 1, 0);
        swipe(layout, 8, 0, 1);
        for (int cell = 0; cell < 9; cell++) {
            assertEquals(before[cell], layout.getChildAt(cell));
        }
        swipe(layout, 0, 1, 0);
        // A rightward swipe from cell 0 swaps cells 0 and 1, which brings the old second piece to
        // the front.
        assertEquals(before[1], layout.getChildAt(0));
    }

    @Test
    public void listShowsTheLevelsAdOnlyOnceAdLoadTimeHasPassed() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        levelActivity level = start(levelActivity.class, click(home, R.id.puzzle_img));
        // The level screen keeps its ad time under "adtime1", apart from the learning screens'
        // "adtime".
        long loaded = config.getDefaults("adtime1", level);

        // One second short of the interval, so no ad shows and the stored value stays the same.
        long recent = loaded - config.AdLoadTime + 1000;
        config.setDefaults("adtime1", recent, level);
        start(puzzleListActivity.class, click(level, R.id.one_img));
        assertEquals(recent, config.getDefaults("adtime1", level));

        // A shown ad closes at once here, and levelActivity's listener loads the next, which
        // stores a new time.
        long due = loaded - config.AdLoadTime;
        config.setDefaults("adtime1", due, level);
        start(puzzleListActivity.class, click(level, R.id.two_img));
        assertNotEquals(due, config.getDefaults("adtime1", level));
    }

    @Test
    public void listRestoredWithoutTheLevelScreenStillOpens() {
        // The level screen never ran here, so its static ad is null, and the list must still open
        // with all 26 pictures.
        levelActivity.mInterstitialAd = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), puzzleListActivity.class)
                .putExtra("typeStr", "1");
        puzzleListActivity list = Robolectric.buildActivity(puzzleListActivity.class, intent).setup().get();
        assertEquals(26, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
