/*
 * Runs a multiplication quiz: each round picks two factors, shows "a X b =" in the title and lays
 * out number buttons in a 2 by 3 grid. firstFactor and secondFactor are the state that
 * startNewRound writes and onClick reads. onClick compares a tapped button's Integer tag with
 * their product and reports a correct or wrong answer to the base class.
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

public class MultiplicationActivity extends BaseActivity implements View.OnClickListener
{
	DragDropViewMA dragDropView;
	LinearLayout rootLayout;
	int choiceCount = 5;
	int firstFactor = -1;
	int secondFactor = -1;
	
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
		// Views without a tag are ignored. Only a tag equal to the current product counts as
		// correct; any other number shakes the button.
		if (v != null)
		{
			Button button = (Button) v;
			
			if (button != null && button.getTag() != null)
			{
				Integer number = (Integer) button.getTag();
				int product = firstFactor * secondFactor;
				
				if (number != null)
				{
					if (number == product)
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
		
		Point point = ViewUtils.getDisplaySize(this);
		
		ArrayList<Integer> numbers = com.fennebex.letslearnutil.ViewUtils.randomNumbers(0, 10, null, new int[1], 2);
		
		firstFactor = numbers.get(0);
		secondFactor = numbers.get(1);
		
		String labelText = Strings.intToString(firstFactor) + "  X  " + Strings.intToString(secondFactor) + "  =  ";
				
		setLargeText(titleView, labelText);
		
		choiceCount = 5;

		dragDropView.initGrid(2, 3, 1.0f, point.x, point.y - titleBarHeight, false);
		dragDropView.setCellBorder(null);
		
		// Answer choices always include the correct product
		numbers = com.fennebex.letslearnutil.ViewUtils.randomNumbers(Math.max(firstFactor, secondFactor), firstFactor * secondFactor + choiceCount, new int[] {firstFactor * secondFactor}, null, choiceCount);
		
		int index = 0;
		
		// Five choices fill the six cells in row order, (0,0) through (1,1), leaving (1,2) empty.
		// Each button is dropped into its own cell, and the cell is made non-droppable.
		for (int row = 0; row < 2; row++)
			for (int column = 0; column < 3; column++)
			{
				if (index < numbers.size())
				{
					Button button = com.fennebex.letslearnutil.ViewUtils.createNumberButton(this, numbers.get(index), sharedResources, this);
					dragDropView.addDragView(button, row, column, Gravity.BOTTOM, 1, 1, DragTrigger.OnTouch);
					dragDropView.dropViewAt(button, row, column);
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
		setContentView(LayoutIds.llu_activity_multiplication);
		answered = true;
		
		initTitleBar();
        setHelpText(StringIds.llu_help_activity_multiplication);

        startNewRound();
	}
}
