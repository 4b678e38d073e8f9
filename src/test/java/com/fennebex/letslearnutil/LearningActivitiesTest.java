/*
 * Robolectric checks of the learning screens: each check starts a screen through start, finds a
 * wrong and a right answer view, and hands each answer to judged. judged compares the correct
 * streak, the latest dialog and the recorded sound effects before and after one answer. The game
 * helpers tap, arrange, compare and options only decide which views are wrong and right. The
 * static sounds list is replaced by start and cleared by judged, so start must run before any
 * judging.
 */
package com.fennebex.letslearnutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennebex.androidcontrols.AnalogMeterMA;
import com.fennebex.androidcontrols.DragDropViewMA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LearningActivitiesTest {

	/**
	 * Effect names recorded since the screen started; judged clears it before each answer, so it
	 * then holds only what that one answer played.
	 */
	private static List<String> sounds;

	/** The app's screen, with the effects its SoundManager plays recorded. */
	private static <T extends BaseActivity> T start(Class<T> screen) {
		T a = AppHost.start(screen);
		sounds = AppHost.listen();
		return a;
	}

	private static void idle() {
		// Runs what is queued on the main looper, so the effects of a dialog button click are in
		// place before the checks that follow.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String title(Dialog dialog) {
		// A null dialog gives an empty title, which cannot equal the celebration title, so judged
		// can call this before any dialog has shown.
		return dialog == null ? "" : ((TextView) dialog.findViewById(ViewIds.lblTitle)).getText().toString();
	}

	/** Right: the streak grows, or the celebration shows. Wrong: neither, and the wrong sound plays. */
	private static void judged(BaseActivity a, boolean right, Runnable answer) {
		int streak = a.correctStreak;
		// Kept so that a celebration counts only when it is a different dialog object from the one
		// already latest before the answer.
		Dialog before = ShadowDialog.getLatestDialog();
		sounds.clear();
		answer.run();
		Dialog after = ShadowDialog.getLatestDialog();
		boolean celebrated = after != before && title(after).equals(a.getString(StringIds.llu_CorrectTitle));
		if (right) {
			// A right answer either adds one to the streak with the correct sound, or ends the
			// run: the streak is back to 0, a new celebration dialog is up and applause plays.
			assertTrue(a.correctStreak == streak + 1 && sounds.contains("correctSound")
					|| a.correctStreak == 0 && celebrated && sounds.contains("applauseSound"));
			assertFalse(sounds.contains("wrongSound"));
		} else {
			// A wrong answer must leave the streak as it was, neither raising nor resetting it.
			assertEquals(streak, a.correctStreak);
			assertFalse(celebrated);
			assertTrue(sounds.contains("wrongSound"));
		}
	}

	/**
	 * Gathers the views of the first rows by columns cells; cells that return null are skipped.
	 */
	private static List<View> cells(DragDropViewMA grid, int rows, int columns) {
		List<View> views = new ArrayList<>();
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < columns; c++)
				if (grid.getChildrenAt(r, c) != null)
					views.addAll(grid.getChildrenAt(r, c));
		return views;
	}

	private static List<View> scroller(DragDropViewMA grid) {
		List<View> views = new ArrayList<>();
		// Reads scroll children by index and stops at the first index that returns null.
		for (int i = 0; grid.getScrollChildAt(i) != null; i++)
			views.add(grid.getScrollChildAt(i));
		return views;
	}

	private static View pick(List<View> views, Object tag, boolean same) {
		// Only Buttons count; with same false the first Button whose tag differs from tag is
		// returned. Tags are compared with equals, so an Integer answer matches only an Integer
		// tag.
		for (View v : views)
			if (v instanceof Button && tag.equals(v.getTag()) == same)
				return v;
		throw new AssertionError("no button " + (same ? "for " : "other than ") + tag);
	}

	private static void tap(BaseActivity a, List<View> views, Object answer) {
		View wrong = pick(views, answer, false);
		View right = pick(views, answer, true);
		// The wrong answer goes first, so the streak it must leave unchanged is the one the right
		// answer then raises by one.
		judged(a, false, wrong::performClick);
		judged(a, true, right::performClick);
	}

	@Test
	public void celebrationOffersPlayAgainAndBack() {
		AdditionActivity a = start(AdditionActivity.class);
		// With a celebration after a single right answer, the first right tap brings up the
		// dialog.
		a.correctsToCelebrate = 1;
		View first = pick(cells(a.dragDropView, 2, 3), a.firstOperand + a.secondOperand, true);
		first.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(a.getString(StringIds.llu_CorrectTitle), title(dialog));
		assertEquals(a.getString(StringIds.llu_PlayAgain), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(a.getString(StringIds.llu_Back), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// Play again must lay out a new round: the tapped button has left the grid and the screen
		// keeps running.
		assertFalse(cells(a.dragDropView, 2, 3).contains(first));
		assertFalse(a.isFinishing());

		pick(cells(a.dragDropView, 2, 3), a.firstOperand + a.secondOperand, true).performClick();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(a.isFinishing());
		// Back finishes the screen with RESULT_CANCELED but still sets a result intent.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
		assertNotNull(shadowOf(a).getResultIntent());
	}

	@Test
	public void countTheItemsJudgesTheCount() {
		CountTheItemsActivity a = start(CountTheItemsActivity.class);
		tap(a, scroller(a.dragDropView), a.itemCount);
	}

	@Test
	public void shapeMatchingTakesThePictureOnlyInItsBox() {
		ShapeMatchingActivity a = start(ShapeMatchingActivity.class);
		// The shape on show sits at shapeIndex - 1 in shapes.
		PictureItem item = (PictureItem) a.shapes.get(a.shapeIndex - 1);
		// The boxes are the columns of row 0: Cube 0, Cylinder 1, Cone 2, any other shape 3.
		int box = item.hasShape("Cube") ? 0 : item.hasShape("Cylinder") ? 1 : item.hasShape("Cone") ? 2 : 3;
		View picture = a.dragDropView.getScrollChildAt(0);
		// (box + 1) % 4 is another box for each of the four; e.g. box 3 gives 0.
		judged(a, false, () -> a.dragDropView.dropViewAt(picture, 0, (box + 1) % 4));
		judged(a, true, () -> a.dragDropView.dropViewAt(picture, 0, box));
		assertSame(picture, a.dragDropView.getChildrenAt(0, box).get(0));
	}

	private static void arrange(GridGameActivity a) {
		// Indexed by each button's GridItem index, so buttons[i] is the i-th item of the expected
		// order whatever cell it sits in.
		View[] buttons = new View[a.items.size()];
		for (View v : cells(a.dragDropView, a.rows, a.columns))
			buttons[((GridItem) v.getTag()).index] = v;
		// Item 1 before item 0 is out of order and is judged wrong; the latest dialog afterwards
		// is kept to show the in-order clicks open none.
		judged(a, false, buttons[1]::performClick);
		Dialog help = ShadowDialog.getLatestDialog();
		// Each in-order click but the last moves gifView into that button's cell.
		for (int i = 0; i < buttons.length - 1; i++) {
			View cell = (View) buttons[i].getParent();
			buttons[i].performClick();
			assertSame(cell, a.gifView.getParent());
			assertSame(help, ShadowDialog.getLatestDialog());
		}
		// Only the last item completes the order and is judged right.
		judged(a, true, buttons[buttons.length - 1]::performClick);
	}

	@Test
	public void arrangeNumbersWantsAscendingOrder() {
		arrange(start(ArrangeNumbersActivity.class));
	}

	@Test
	public void arrangeMonthsWantsCalendarOrder() {
		arrange(start(ArrangeMonthsActivity.class));
	}

	@Test
	public void arrangeDaysWantsWeekOrder() {
		arrange(start(ArrangeDaysActivity.class));
	}

	private static void compare(CompareGameActivity a) {
		// Each image carries its compared value as a Double tag stored under
		// llu_TGGID_COMPARE_VAL.
		double left = (Double) a.leftImage.getTag(StringIds.llu_TGGID_COMPARE_VAL);
		double right = (Double) a.rightImage.getTag(StringIds.llu_TGGID_COMPARE_VAL);
		View bigger = left > right ? a.leftImage : a.rightImage;
		View smaller = left > right ? a.rightImage : a.leftImage;
		judged(a, false, smaller::performClick);
		judged(a, true, bigger::performClick);
	}

	@Test
	public void weightCompareWantsTheHeavier() {
		compare(start(WeightCompareActivity.class));
	}

	@Test
	public void sizeCompareWantsTheBigger() {
		compare(start(SizeCompareActivity.class));
	}

	@Test
	public void additionJudgesTheSum() {
		AdditionActivity a = start(AdditionActivity.class);
		tap(a, cells(a.dragDropView, 2, 3), a.firstOperand + a.secondOperand);
	}

	@Test
	public void subtractionJudgesTheDifference() {
		SubtractionActivity a = start(SubtractionActivity.class);
		tap(a, cells(a.dragDropView, 2, 3), a.minuend - a.subtrahend);
	}

	@Test
	public void multiplicationJudgesTheProduct() {
		MultiplicationActivity a = start(MultiplicationActivity.class);
		tap(a, cells(a.dragDropView, 2, 3), a.firstFactor * a.secondFactor);
	}

	@Test
	public void divisionJudgesTheQuotient() {
		DivisionActivity a = start(DivisionActivity.class);
		tap(a, cells(a.dragDropView, 2, 3), a.dividend / a.divisor);
	}

	@Test
	public void learnTablesTakesEachProductOnItsEquation() {
		LearnTablesActivity a = start(LearnTablesActivity.class);
		List<View> products = scroller(a.dragDropView);
		Dialog help = ShadowDialog.getLatestDialog();
		for (int i = 0; i < products.size(); i++) {
			View product = products.get(i);
			// The tag indexes products; dividing by the multiplier gives the factor, and its place
			// k in factors is the equation's cell, row k / 3 and column k % 3. E.g. k = 4 is row
			// 1, column 1.
			int k = a.factors.indexOf(a.products.get((Integer) product.getTag()) / a.multiplier);
			if (i == 0)
				judged(a, false, () -> a.dragDropView.dropViewAt(product, (k + 1) % 6 / 3, (k + 1) % 3));
			// Each drop but the last is accepted without a new dialog; the last one completes the
			// board and is judged.
			if (i < products.size() - 1) {
				assertTrue(a.dragDropView.dropViewAt(product, k / 3, k % 3));
				assertSame(help, ShadowDialog.getLatestDialog());
			} else {
				judged(a, true, () -> a.dragDropView.dropViewAt(product, k / 3, k % 3));
			}
		}
	}

	@Test
	public void patternsInSeriesJudgesTheNextValue() {
		PatternsInSeriesActivity a = start(PatternsInSeriesActivity.class);
		tap(a, scroller(a.dragDropView), a.answerNumber);
	}

	@Test
	public void multiplicationPatternsJudgesTheNextValue() {
		MultiplicationPatternsActivity a = start(MultiplicationPatternsActivity.class);
		tap(a, scroller(a.dragDropView), a.answerNumber);
	}

	private static void options(BaseActivity a, Button correct) {
		// Whichever of the two option buttons is not the correct one serves as the wrong answer.
		View other = a.findViewById(ViewIds.btnOption1) == correct ? a.findViewById(ViewIds.btnOption2) : a.findViewById(ViewIds.btnOption1);
		judged(a, false, other::performClick);
		judged(a, true, correct::performClick);
	}

	/** The texts the meter writes beside its major ticks, from the top clockwise. */
	private static List<String> tickLabels(AnalogMeterMA meter) {
		List<String> labels = new ArrayList<>();
		// Records each text passed to drawText instead of drawing it, so the labels can be read
		// back in order.
		Canvas canvas = new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint) { labels.add(text); }
		};
		// drawTicks is called by name through reflection with the recording canvas.
		ReflectionHelpers.callInstanceMethod(meter, "drawTicks", ClassParameter.from(Canvas.class, canvas));
		return labels;
	}

	@Test
	public void whatsTheTimeJudgesTheClockReading() {
		WhatsTheTimeActivity a = start(WhatsTheTimeActivity.class);
		options(a, a.correctButton);
		AnalogMeterMA clock = a.findViewById(ViewIds.angMetWeight);
		// Twelve labels, starting with 12 at the top.
		assertEquals(List.of("12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"), tickLabels(clock));
	}

	@Test
	public void whatsTheWeightJudgesTheScaleReading() {
		WhatsTheWeightActivity a = start(WhatsTheWeightActivity.class);
		options(a, a.correctButton);
	}

	private static View coin(List<View> money, int cents) {
		for (View v : money)
			if (v.getTag().equals(cents)) {
				money.remove(v);
				return v;
			}
		throw new AssertionError("no coin of " + cents);
	}

	@Test
	public void countTheMoneyWantsTheExactAmount() {
		CountTheMoneyActivity a = start(CountTheMoneyActivity.class);
		// Rounds whose target rounds to 0 cents are redrawn, so target is at least 1.
		while (Math.round(a.targetAmount * 100) == 0)
			a.startNewRound();
		int target = Math.round(a.targetAmount * 100);
		List<View> money = cells(a.dragDropView, 3, 4);
		View penny = coin(money, 1);
		// A penny first, then the target in few coins: the total passes the target by one cent.
		judged(a, false, () -> {
			a.dragDropView.dropOnScroll(penny);
			int rest = target;
			// Greedy change in cents: e.g. 137 drops 100, 25, 10, 1, 1. The grid must hold enough
			// coins of each value, or coin fails.
			for (int value : new int[] { 10000, 5000, 1000, 500, 100, 25, 10, 5, 1 })
				for (; rest >= value; rest -= value)
					a.dragDropView.dropOnScroll(coin(money, value));
		});
		// Moving the penny out of the scroll area to row 2, column 3 brings the total down to
		// exactly the target.
		judged(a, true, () -> a.dragDropView.dropViewAt(penny, 2, 3));
	}
}
