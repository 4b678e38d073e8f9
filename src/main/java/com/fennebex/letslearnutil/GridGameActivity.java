/*
 * Runs an ordered-tap grid game. Each round, the subclass's prepareItems fills items, and every
 * item becomes a button in one cell of a rows by columns grid, placed in row-major order on a
 * randomly tinted background. Each button carries its GridItem, row and column as tags. Items must
 * be tapped in ascending index order. A right tap moves the button onto the scroll area, drops the
 * frog animation into the freed cell and plays its CORRECT clip, and tapping the last index
 * finishes the round. A wrong tap shakes the cell and plays WRONG. initTitleBar must run first to
 * bind dragDropView.
 */
package com.fennebex.letslearnutil;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fennebex.androidcontrols.DragDropViewMA;
import com.fennebex.androidcontrols.DragTrigger;
import com.fennebex.androidcontrols.GifMovieViewMA;

import java.io.InputStream;
import java.util.ArrayList;

public abstract class GridGameActivity extends BaseActivity implements View.OnClickListener
{
	DragDropViewMA dragDropView;
	LinearLayout mainLayout;
	GifMovieViewMA gifView = null;
	protected int rows = -1;
	protected int columns = -1;
	protected ArrayList items = null;
	/**
	 * Index of the last item tapped in the right order; -1 means none yet, so index 0 is expected
	 * next.
	 */
	private int expectedIndex = -1;

	protected int textSize = 32;
	protected float cellScale = 1.0f;

	@Override
	protected void startNewRound()
	{
		super.startNewRound();

		prepareItems();

		expectedIndex = -1;

		Point point = com.fennebex.util.ViewUtils.getDisplaySize(this);
		// The grid's height is the display height minus the title bar, so it fits below the title.
		dragDropView.initGrid(rows, columns, cellScale, point.x, point.y - titleBarHeight, true);
		dragDropView.setCellBorder(null);
		dragDropView.setScrollHorizontalEnabled(true);
		dragDropView.setScrollFadingEnabled(false);
		dragDropView.setInnerScrollStyle(View.SCROLLBARS_INSIDE_INSET);
		dragDropView.setScrollBackground(getResources().getDrawable(DrawableIds.llu_horizontal_scroll_bar));

		// With no items, the grid is still set up but gets no buttons and no frog, so onClick
		// cannot fire this round.
		if (items == null || items.size() <= 0)
			return;

		int i = 0;
		// Both loops stop once items run out, so spare cells stay empty, e.g. a 2 by 3 grid with 4
		// items fills row 0 and the first cell of row 1.
		for (int row = 0; row < rows && i < items.size(); row++)
		{
			for (int col = 0; col < columns && i < items.size(); col++, i++)
			{
				int color = ViewUtils.randomColor();
				// mutate() gives this cell its own drawable state, so the colour filter does not
				// tint other cells that share the resource.
				Drawable drawable = getResources().getDrawable(DrawableIds.llu_num_background).mutate();
				drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
				dragDropView.setCellBackground(row, col, drawable);

				Object itemValue = ((GridItem) items.get(i)).value;
				String caption = itemValue.toString();
				Button btn = new Button(this);
				btn.setText(caption);
				btn.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
				btn.setPadding(1, 1, 1, 1);
				ViewUtils.tintViewBackground(this, btn, DrawableIds.llu_pb_housefly);

				btn.setGravity(Gravity.CENTER);
				btn.setOnClickListener(this);
				btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
				btn.setTextColor(Color.WHITE);
				btn.setTag(items.get(i));
				btn.setTag(StringIds.llu_TGGID_ROW, row);
				btn.setTag(StringIds.llu_TGGID_COLUMN, col);
				dragDropView.addDragView(btn, row, col, Gravity.BOTTOM, 1.0f, 1.0f, DragTrigger.None);
				dragDropView.dropViewAt(btn, row, col);
				// Filled cells are locked against drops; onClick unlocks a cell only briefly to
				// move the frog in.
				dragDropView.setCellDroppable(row, col, false);
			}
		}

		gifView = createFrogGif();
		dragDropView.addDragView(gifView, -1, -1, Gravity.CENTER, 1.0f, 1.0f, DragTrigger.None);
	}

	@Override
	protected void initTitleBar()
	{
		super.initTitleBar();
		mainLayout = (LinearLayout) findViewById(ViewIds.llyMain);
		dragDropView = (DragDropViewMA) findViewById(ViewIds.dragDropView);
	}

	protected abstract void prepareItems();

	@Override
	protected void onBeepAnswer()
	{
		if (sharedResources != null)
			sharedResources.speak("CORRECT");

		sharedResources.playSound(SoundEffect.SndEat);
	}

	/**
	 * Registers three named clips that playMovie later selects by name; a failure while opening or
	 * adding streams is swallowed, and the view is returned anyway, possibly with fewer clips.
	 */
	GifMovieViewMA createFrogGif()
	{
		GifMovieViewMA gifView = new GifMovieViewMA(this);
		if (gifView != null)
		{
			InputStream normalGif = null;
			InputStream wrongGif = null;
			InputStream eatGif = null;

			try
			{
				normalGif = getResources().openRawResource(DrawableIds.llu_anim_frog_normal);
				wrongGif = getResources().openRawResource(DrawableIds.llu_anim_frog_normal);
				eatGif = getResources().openRawResource(DrawableIds.llu_anim_frog_eat);

				gifView.addMovieStream(eatGif, "CORRECT", 1, false);
				gifView.addMovieStream(wrongGif, "WRONG", 2, false);
				gifView.addMovieStream(normalGif, "NORMAL", -1, true);
			}
			catch (Exception ignore)
			{
			}
		}
		return gifView;
	}

	@Override
	public void onClick(View v)
	{
		GridItem item = (GridItem) v.getTag();
		int row = (Integer) v.getTag(StringIds.llu_TGGID_ROW);
		int col = (Integer) v.getTag(StringIds.llu_TGGID_COLUMN);
		boolean valid = true;

		// items must be tapped in ascending index order
		if (item.index == expectedIndex + 1)
		{
			valid = true;
			expectedIndex++;
		}
		else valid = false;

		if (valid)
		{
			// The order matters: unlock the cell, move the tapped button out, drop the frog into
			// the now empty cell, then lock it again.
			dragDropView.setCellDroppableIfPresent(row, col, true);
			dragDropView.dropOnScroll(v);
			dragDropView.dropViewAt(gifView, row, col);
			dragDropView.setCellDroppableIfPresent(row, col, false);
			gifView.playMovie("CORRECT");
			onBeepAnswer();

			// Only the final index in items completes the round; earlier correct taps just beep.
			if (item.index == items.size() - 1)
				onCorrectAnswer();
		}
		else
		{
			onWrongAnswer();
			dragDropView.animateCell(sharedResources.shakeAnimation, row, col);
			gifView.playMovie("WRONG");
		}
	}
}
