/*
 * Subtraction quiz: each round draws two numbers, puts the larger first, shows "a - b =" and fills
 * a 2 by 3 grid with five number buttons. minuend and subtrahend are the state that startNewRound
 * writes and onClick reads. onClick compares a tapped button's Integer tag with their difference
 * and reports a correct or wrong answer.
 */
package com.fennebex.letslearnutil;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fennebex.androidcontrols.DragDropViewMA;
import com.fennebex.androidcontrols.DragTrigger;
import com.fennebex.util.Strings;
import com.fennebex.util.ViewUtils;

import java.util.ArrayList;

public class SubtractionActivity extends BaseActivity implements View.OnClickListener
{
	DragDropViewMA dragDropView;
	LinearLayout rootLayout;
	int choiceCount = 5;
	int minuend = -1;
	int subtrahend = -1;
	
	@Override
	protected void initTitleBar() 
	{
		super.initTitleBar();
		
		rootLayout = (LinearLayout) findViewById(ViewIds.llyMain);
		dragDropView = (DragDropViewMA) findViewById(ViewIds.dragDropView);
	}

	@Override
	public void onClick(View v) 
	{
		// Views without a tag are ignored. Only a tag equal to the current difference counts; any
		// other number shakes the button.
		if (v != null)
		{
			Button button = (Button) v;
			
			if (button != null && button.getTag() != null)
			{
				Integer number = (Integer) button.getTag();
				int difference = minuend - subtrahend;
				
				if (number != null)
				{
					if (number == difference)
						onCorrectAnswer();
					else
					{
						button.startAnimation(sharedResources.shakeAnimation);
						onWrongAnswer();
					}
				}
			}
		}
	}
	
	@Override
	protected void startNewRound() 
	{
		super.startNewRound();
		
		Point p = ViewUtils.getDisplaySize(this);
		
		ArrayList<Integer> numbers = com.fennebex.letslearnutil.ViewUtils.randomNumbers(0, 11, null, null, 2);
		
		minuend = numbers.get(0);
		subtrahend = numbers.get(1);
		
		// Keep the larger number first
		if(minuend <= subtrahend)
		{
			// Equal numbers are swapped too, which changes nothing, so the difference is never
			// negative.
			int temp = minuend;
			minuend = subtrahend;
			subtrahend = temp;
		}
		
		String labelText = Strings.intToString(minuend) + "  -  " + Strings.intToString(subtrahend) + "  =  ";
				
		setLargeText(titleView, labelText);
		
		choiceCount = 5;

		dragDropView.initGrid(2, 3, 1.0f, p.x, p.y - titleBarHeight, false);
		dragDropView.setCellBorder(null);
		
		// The bounds run from choiceCount below the larger number up to it, with the difference
		// passed in separately. For 7 - 3 the bounds are 2 and 7 and 4 is passed; a larger number
		// of 2 gives a lower bound of -3.
		numbers = com.fennebex.letslearnutil.ViewUtils.randomNumbers(Math.max(minuend, subtrahend) - choiceCount, Math.max(minuend, subtrahend), new int[] {minuend - subtrahend}, null, choiceCount);
		
		int index = 0;
		
		// Fills cells (0,0) through (1,1) in row order and leaves (1,2) empty. Each button is
		// dropped into its own cell, and the cell is made non-droppable.
		for (int row = 0; row < 2; row++)
			for (int column = 0; column < 3; column++)
			{
				if (index < numbers.size())
				{
					Button b = com.fennebex.letslearnutil.ViewUtils.createNumberButton(this, numbers.get(index), sharedResources, this);
					
					dragDropView.addDragView(b, row, column, Gravity.BOTTOM, 1, 1, DragTrigger.OnTouch);
					dragDropView.dropViewAt(b, row, column);
					dragDropView.setCellDroppable(row, column, false);
					index++;
				}
			}
		
		dragDropView.setScrollDropEnabled(false);
        
		// This runs every round. ViewGroup.removeView ignores a view that is not its child, so
		// after the first round the call changes nothing.
		titleLayout.removeView(titleGif);
		dragDropView.addDragView(titleGif, -1, -1, Gravity.BOTTOM, 1, 1, DragTrigger.None);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.llu_activity_subtraction);
		answered = true;
		
		initTitleBar();
        setHelpText(StringIds.llu_help_activity_subtraction);

        startNewRound();
	}
}
