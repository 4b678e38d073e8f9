/*
 * Robolectric tests of game rules: random picks, number series and repeating patterns with their
 * answer options, counting money on the drag-drop grid, comparing weights and tapping grid items
 * in order. Screens come from AppHost.start. AppHost.listen then replaces the shared effects with
 * a list of field names, so a test can count which effects played.
 */
package com.fennebex.letslearnutil;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	/**
	 * Searches every cell of the screen's grid for the Button whose GridItem tag has the given
	 * index. Returns null if no cell holds it.
	 */
	static Button gridItem(ArrangeNumbersActivity a, int index) {
		for (int r = 0; r < a.rows; r++)
			for (int c = 0; c < a.columns; c++) {
				List cell = a.dragDropView.getChildrenAt(r, c);
				if (cell != null)
					for (Object v : cell)
						if (v instanceof Button && ((GridItem) ((Button) v).getTag()).index == index)
							return (Button) v;
			}
		return null;
	}

	@Test
	public void randomNumbersKeepsFixedSkipsExcludedAndHonoursCount() {
		HashSet seen = new HashSet();
		for (int i = 0; i < 300; i++) {
			// The call asks for six numbers from 1 to 10, with 3 and 7 fixed and 3, 4 and 5
			// excluded. Each pick has six distinct values and holds both 3 and 7, though 3 is also
			// excluded, and holds neither 4 nor 5. Over 300 picks, all eight allowed values turn
			// up.
			ArrayList r = ViewUtils.randomNumbers(1, 10, new int[] {3, 7}, new int[] {3, 4, 5}, 6);
			assertEquals(6, r.size());
			assertEquals(6, new HashSet(r).size());
			assertTrue(r.contains(3) && r.contains(7));
			assertFalse(r.contains(4) || r.contains(5));
			seen.addAll(r);
		}
		assertEquals(new HashSet(Arrays.asList(1, 2, 3, 6, 7, 8, 9, 10)), seen);
		// A count of zero or below still gives one number.
		assertEquals(1, ViewUtils.randomNumbers(1, 3, null, null, 0).size());
		assertEquals(1, ViewUtils.randomNumbers(1, 3, null, null, -2).size());
	}

	@Test
	public void numberSeriesAscendAndDescendAndOfferTheNextValue() {
		MultiplicationPatternsActivity g = AppHost.start(MultiplicationPatternsActivity.class);
		g.boardNumbers = new ArrayList();
		// Each series has seven terms: 2 rising by 3 ends at 20, and 45 falling by 2 ends at 33.
		g.addSequence(2, 3);
		assertEquals(Arrays.asList(2, 5, 8, 11, 14, 17, 20), g.boardNumbers);
		g.boardNumbers = new ArrayList();
		g.addDescendingSequence(45, 2);
		assertEquals(Arrays.asList(45, 43, 41, 39, 37, 35, 33), g.boardNumbers);

		// Level 1 builds a rising series, so the answer is the last term plus the step. Level 2
		// builds a falling one, so it is the last term minus the step. Either way the answer is
		// among four distinct options.
		for (int level = 1; level <= 2; level++) {
			g.setupBoardView();
			g.level = level;
			g.prepareNumbers();
			g.buildBoard(g.boardNumbers);
			int last = (Integer) g.boardNumbers.get(6);
			assertEquals(level == 1 ? last + g.step : last - g.step, g.answerNumber);
			assertTrue(g.optionNumbers.contains(g.answerNumber));
			assertEquals(4, new HashSet(g.optionNumbers).size());
		}
	}

	@Test
	public void repeatingPatternsAnswerWithTheNextValueOfTheCycle() {
		PatternsInSeriesActivity g = AppHost.start(PatternsInSeriesActivity.class);
		g.boardNumbers = new ArrayList();
		// A last argument of 3 repeats two values and 4 repeats three. Seven cells are filled and
		// the answer is the eighth term: index 7 is 1 mod 2 and 1 mod 3, so both cases give 4.
		g.fillCells(1, 4, 9, 3);
		assertEquals(Arrays.asList(1, 4, 1, 4, 1, 4, 1), g.boardNumbers);
		assertEquals(4, g.answerNumber);
		g.boardNumbers = new ArrayList();
		g.fillCells(1, 4, 9, 4);
		assertEquals(Arrays.asList(1, 4, 9, 1, 4, 9, 1), g.boardNumbers.subList(0, 7));
		assertEquals(4, g.answerNumber);

		g.boardLetters = new ArrayList();
		// Letters take the same eighth term of their cycle: b for a,b and y for x,y,z.
		g.fillLetters(new ArrayList(Arrays.asList('a', 'b')), 2);
		assertEquals(Arrays.asList('a', 'b', 'a', 'b', 'a', 'b', 'a'), g.boardLetters);
		assertEquals('b', g.answerLetter);
		g.boardLetters = new ArrayList();
		g.fillLetters(new ArrayList(Arrays.asList('x', 'y', 'z')), 3);
		assertEquals(Arrays.asList('x', 'y', 'z', 'x', 'y', 'z', 'x'), g.boardLetters);
		assertEquals('y', g.answerLetter);

		g.setupBoardView();
		g.level = 4;
		g.prepareNumbers();
		g.buildBoard(g.boardNumbers);
		assertTrue(g.optionNumbers.contains(g.answerNumber));
		assertEquals(4, new HashSet(g.optionNumbers).size());
	}

	@Test
	public void moneyTotalIsJudgedInWholeCentsAndShownInTheTitle() {
		CountTheMoneyActivity m = AppHost.start(CountTheMoneyActivity.class);
		List<String> sounds = AppHost.listen();
		// 2.1f has no exact float value, so 1.00 + 1.00 + 0.10 must still count as reaching it.
		// Each counted coin beeps, and reaching the total adds applause and the Correct dialog.
		m.targetAmount = 2.1f;
		String title = m.getString(StringIds.llu_title_activity_count_the_money) + "\n";
		// The dollars sit in cell (1,0) and a dime in cell (2,1). Dropping them on the scroller is
		// what counts them.
		List dollars = m.dragDropView.getChildrenAt(1, 0);
		View dime = (View) m.dragDropView.getChildrenAt(2, 1).get(0);

		m.dragDropView.dropOnScroll((View) dollars.get(0));
		assertEquals(title + "1.00 of 2.10", m.titleView.getText().toString());
		assertEquals(Arrays.asList("beepSound"), sounds);

		m.dragDropView.dropOnScroll((View) dollars.get(1));
		m.dragDropView.dropOnScroll(dime);
		assertEquals(title + "2.10 of 2.10", m.titleView.getText().toString());
		assertEquals(Arrays.asList("beepSound", "beepSound", "beepSound", "applauseSound"), sounds);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(m.getString(StringIds.llu_CorrectTitle), ((TextView) dialog.findViewById(ViewIds.lblTitle)).getText().toString());

		// The same coin dropped on the scroller again is not counted twice.
		m.dragDropView.dropOnScroll(dime);
		assertEquals(4, sounds.size());
		assertEquals(title + "2.10 of 2.10", m.titleView.getText().toString());
	}

	@Test
	public void equalWeightsMakeEitherChoiceWrong() {
		WeightCompareActivity w = AppHost.start(WeightCompareActivity.class);
		List<String> sounds = AppHost.listen();
		// Equal compare values make either tap wrong: two wrong sounds, the streak reset to 0, and
		// the tapped image shaking.
		w.leftImage.setTag(StringIds.llu_TGGID_COMPARE_VAL, 5.0);
		w.rightImage.setTag(StringIds.llu_TGGID_COMPARE_VAL, 5.0);
		w.leftImage.performClick();
		w.rightImage.performClick();
		assertEquals(2, Collections.frequency(sounds, "wrongSound"));
		assertEquals(0, w.correctStreak);
		assertSame(BaseActivity.sharedResources.shakeAnimation, w.rightImage.getAnimation());
	}

	@Test
	public void gridItemsMustBeTappedInOrderAndTheFrogFollows() {
		ArrangeNumbersActivity a = AppHost.start(ArrangeNumbersActivity.class);
		List<String> sounds = AppHost.listen();
		Button first = gridItem(a, 0);
		ViewParent cell0 = first.getParent();
		// Item 0 is next, so the tap is right: the frog moves into its cell and the item leaves
		// it. Tapping the same item again is wrong.
		first.performClick();
		assertEquals(0, Collections.frequency(sounds, "wrongSound"));
		assertSame(cell0, a.gifView.getParent());
		assertNotSame(cell0, first.getParent());

		first.performClick();
		assertEquals(1, Collections.frequency(sounds, "wrongSound"));

		Button second = gridItem(a, 1);
		ViewParent cell1 = second.getParent();
		second.performClick();
		assertEquals(1, Collections.frequency(sounds, "wrongSound"));
		assertSame(cell1, a.gifView.getParent());
		assertEquals(0, ((ViewGroup) cell0).getChildCount());

		// A new round starts over at item 0, so tapping item 1 first is wrong and leaves it in
		// place.
		a.startNewRound();
		Button next = gridItem(a, 1);
		ViewParent cell = next.getParent();
		next.performClick();
		assertEquals(2, Collections.frequency(sounds, "wrongSound"));
		assertSame(cell, next.getParent());
		first = gridItem(a, 0);
		cell0 = first.getParent();
		first.performClick();
		assertEquals(2, Collections.frequency(sounds, "wrongSound"));
		assertSame(cell0, a.gifView.getParent());
	}
}
