/*
 * Robolectric tests put the DragDropViewMA from the addition screen's layout through drops into
 * cells and back onto its scroller, with Recorder as the DragListener. Each test starts from a
 * fresh 2 by 3 grid. Pieces come from addDragView, start inside the scroller, and are bound to a
 * row, a column, both or neither, where -1 leaves that side free. Results are read from each
 * view's parent and from the views Recorder logged.
 */
package com.fennebex.androidcontrols;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.fennebex.letslearnutil.AdditionActivity;
import com.fennebex.letslearnutil.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DragDropViewMATest {

	/**
	 * confirm and canDrop are what the grid gets back from confirmDrop and canDrop, so a test can
	 * veto by flipping them. Each list keeps the views its callback was given.
	 */
	static class Recorder implements DragListener {
		boolean confirm = true, canDrop = true;
		List<View> failed = new ArrayList<>(), dropped = new ArrayList<>(), onScroll = new ArrayList<>();

		public boolean confirmDrop(View v, int row, int column, Object state) { return confirm; }
		public void onDropped(View v, int row, int column, Object state) { dropped.add(v); }
		public void ViewDropOnScrollFinished(View v) { onScroll.add(v); }
		public boolean canDrop(View v) { return canDrop; }
		public void DropFailOnTable(View v) { failed.add(v); }
	}

	Activity activity;
	DragDropViewMA grid;
	Recorder listener = new Recorder();

	@Before
	public void setUp() {
		// Every media source reports a playable 300 ms file, and the main menu is built before the
		// addition screen, as AppHost does.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		Robolectric.buildActivity(com.fennebex.letslearnutil.MainMenuActivity.class).setup();
		activity = Robolectric.buildActivity(AdditionActivity.class).setup().get();
		grid = activity.findViewById(R.id.dragDropView);
		fresh(false);
	}

	void fresh(boolean nesting) {
		grid.initGrid(2, 3, 1.0f, 600, 800, nesting);
		grid.setDragListener(listener);
	}

	View piece(int row, int column) {
		View v = new View(activity);
		grid.addDragView(v, row, column, Gravity.CENTER, 1.0, 1.0, DragTrigger.OnTouch);
		return v;
	}

	View cell(int row, int column) {
		return grid.slots[row][column].view;
	}

	@Test
	public void boundViewsDropOnlyIntoTheirRowAndColumn() {
		View fixed = piece(1, 2), anyRow = piece(-1, 1), anyColumn = piece(0, -1);
		// A fully bound piece fails at a wrong row and at a wrong column, and each time
		// DropFailOnTable gets the target cell's view.
		assertFalse(grid.dropViewAt(fixed, 0, 2));
		assertFalse(grid.dropViewAt(fixed, 1, 1));
		assertEquals(List.of(cell(0, 2), cell(1, 1)), listener.failed);
		assertTrue(grid.dropViewAt(fixed, 1, 2));
		assertSame(cell(1, 2), fixed.getParent());
		assertEquals(List.of(fixed), listener.dropped);

		// Row -1 leaves only column 1 binding, and column -1 leaves only row 0. One failure each
		// brings the count to four.
		assertFalse(grid.dropViewAt(anyRow, 0, 0));
		assertTrue(grid.dropViewAt(anyRow, 0, 1));
		assertFalse(grid.dropViewAt(anyColumn, 1, 0));
		assertTrue(grid.dropViewAt(anyColumn, 0, 2));
		assertSame(cell(0, 2), anyColumn.getParent());
		assertEquals(4, listener.failed.size());
	}

	@Test
	public void occupiedDisabledAndVetoedCellsRefuseAndCellsSwap() {
		View a = piece(-1, -1), b = piece(-1, -1), c = piece(-1, -1);
		View scroller = (View) a.getParent();
		assertTrue(grid.dropViewAt(a, 0, 0));
		// An occupied cell refuses a piece coming from the scroller, which keeps it.
		assertFalse(grid.dropViewAt(b, 0, 0));
		assertEquals(List.of(cell(0, 0)), listener.failed);
		assertSame(scroller, b.getParent());

		assertTrue(grid.dropViewAt(b, 0, 1));
		// Dropping a placed piece onto another piece's cell swaps them, so b takes a's old cell.
		assertTrue(grid.dropViewAt(a, 0, 1));
		assertSame(cell(0, 1), a.getParent());
		assertSame(cell(0, 0), b.getParent());

		grid.setCellDroppable(1, 0, false);
		assertFalse(grid.dropViewAt(c, 1, 0));
		assertEquals(List.of(cell(0, 0), cell(1, 0)), listener.failed);
		listener.confirm = false;
		// A veto from confirmDrop leaves c in the scroller. Unlike the disabled cell above, it
		// calls neither DropFailOnTable nor onDropped.
		assertFalse(grid.dropViewAt(c, 1, 1));
		assertSame(scroller, c.getParent());
		assertEquals(2, listener.failed.size());
		assertEquals(3, listener.dropped.size());

		fresh(true);
		View d = piece(-1, -1), e = piece(-1, -1);
		listener.confirm = true;
		// With nesting on, one cell takes several pieces and lists them in drop order.
		assertTrue(grid.dropViewAt(d, 1, 1));
		assertTrue(grid.dropViewAt(e, 1, 1));
		assertEquals(List.of(d, e), grid.getChildrenAt(1, 1));
	}

	@Test
	public void scrollerTakesViewsBackUnlessRefusedAndDisabledScrollerHoldsThem() {
		View a = piece(-1, -1), b = piece(-1, -1);
		View scroller = (View) a.getParent();
		grid.dropViewAt(a, 0, 0);
		// A piece taken back by the scroller is reported to ViewDropOnScrollFinished. When canDrop
		// answers false, the piece stays in its cell and nothing is reported.
		assertTrue(grid.dropOnScroll(a));
		assertSame(scroller, a.getParent());
		assertEquals(List.of(a), listener.onScroll);

		grid.dropViewAt(a, 0, 0);
		listener.canDrop = false;
		assertFalse(grid.dropOnScroll(a));
		assertSame(cell(0, 0), a.getParent());
		assertEquals(1, listener.onScroll.size());

		// Posted work runs first. onTouch then returns false for a scroller piece while scroll
		// drops are off, and true once they are back on.
		shadowOf(Looper.getMainLooper()).idle();
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
		grid.setScrollDropEnabled(false);
		assertFalse(grid.onTouch(b, down));
		grid.setScrollDropEnabled(true);
		assertTrue(grid.onTouch(b, down));
	}

	@Test
	public void dragTurnsBackOnAndTheGridCanBeBuiltInCode() {
		View a = piece(-1, -1);
		grid.setDragEnabled(a, false);
		// Turning drag off clears the touch listener, and turning it on makes the grid itself the
		// listener. A grid built in code holds its table as its first child.
		assertNull(shadowOf(a).getOnTouchListener());
		grid.setDragEnabled(a, true);
		assertSame(grid, shadowOf(a).getOnTouchListener());
		DragDropViewMA built = new DragDropViewMA(activity);
		assertSame(built.table, built.getChildAt(0));
	}
}
