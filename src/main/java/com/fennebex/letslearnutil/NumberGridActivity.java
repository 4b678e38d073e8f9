/*
 * Runs a "what comes next" board. startNewRound sets up the grid, lets the subclass's loadLevel
 * set level, then builds a puzzle. Levels 1 to 10 take the number path and levels 11 to 20 the
 * letter path; the board and answer are filled for levels 1 to 4, 11 and 12. prepareNumbers or
 * prepareLetters fills the board list and fixes answerNumber or answerLetter. buildBoard places
 * seven values and a question animation, then fills the option list for the level, so buildOptions
 * must come after it. Tapping the option whose tag equals the answer counts as correct.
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
import android.widget.TextView;

import com.fennebex.androidcontrols.DragDropViewMA;
import com.fennebex.androidcontrols.DragTrigger;
import com.fennebex.androidcontrols.GifMovieViewMA;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public abstract class NumberGridActivity extends BaseActivity implements View.OnClickListener
{
	ArrayList boardNumbers;
	ArrayList optionNumbers;
	ArrayList optionLetters;
	ArrayList boardLetters;
	ArrayList alphabet;
	
	DragDropViewMA dragDropView;
	GifMovieViewMA questionGif = null;
	
	int rows = 3;
	int columns = 4;
	
	int level = -1;
	int rowIndex = -1;
	int columnIndex = -1;
	/**
	 * With the 3 by 4 grid, seven values fill row 0 and the first three cells of row 1, and the
	 * question animation takes the fourth.
	 */
	int boardSize = 7;
	int optionCount = 4;
	int currentNumber = -1;
	int answerNumber = -1;

	char answerLetter = '*';
	
	int attempts = 0;
	int startNumber = -1;
	int firstOption = -1;
	int secondOption = -1;
	int thirdOption = -1;
	int step = -1;
	int upperStart = -1;
	int alphabetSize = 26;

	Random random = new Random();	

	/**
	 * Precondition: optionNumbers must already hold at least one value. With an empty list the
	 * inner loop never sets found, and the draw loop would not end.
	 */
	private void addRandomOption()
	{
		int randomNumber = -1;
		boolean found = false;
		
		Random random = new Random();

		// draw until a number not yet among the options comes up
		while(!found && (optionNumbers.size() < optionCount))
		{
			// Candidates run from 1 to 15 and are checked against every option already present,
			// including the answer, so options stay distinct.
			randomNumber = random.nextInt(15) + 1;
			
			for (int i = 0; i < optionNumbers.size(); i++)
			{
				if(randomNumber == (Integer)optionNumbers.get(i))
				{
					found = false;
					break;
				}
				else found = true;
			}
		}
		
		// Adds at most one number per call, and none once the list already holds optionCount
		// entries.
		if(found==true)
		optionNumbers.add(randomNumber);
	}

	/**
	 * Returns the view even when loading the clip fails; it is null only if the constructor itself
	 * throws.
	 */
	private GifMovieViewMA createQuestionGif()
	{
		InputStream questionGif = null;
		GifMovieViewMA gifView = null;

		try
		{
			gifView = new GifMovieViewMA(this);
			questionGif = getResources().openRawResource(DrawableIds.llu_animated_question);
			
			gifView.addMovieStream(questionGif, "NORMAL", -1, true);
		}
		catch (Exception e)
		{
		}

		return gifView;
	}

	@Override
	protected void startNewRound()
	{
		super.startNewRound();

		setupBoardView();
		loadLevel();
		
		// Levels outside 1 to 20 leave the grid set up but empty.
		if (level >= 1 && level <= 10)
		{
			prepareNumbers();
			buildBoard(boardNumbers);
			buildOptions(optionNumbers);
		}
		else if (level >= 11 && level <= 20)
		{
			prepareLetters();
			buildBoard(boardLetters);
			buildOptions(optionLetters);
		}

	}

	/**
	 * E.g. start 2 and step 3 give 2, 5, 8, 11, 14, 17, 20; buildBoard then sets the answer to 2 +
	 * 3 * 7 = 23.
	 */
	public void addSequence(int num1, int step)
	{
		for (int count = 0; count < boardSize; count++)
		{
			currentNumber = num1 + (step * count);
			boardNumbers.add(currentNumber);
		}
	}
	
	// repeats the pattern until the board is full; the first value that no longer fits becomes the answer
	public void fillCells(int num1, int num2, int num3, int levelKey)
	{
		// -1 marks "answer not chosen yet"; pattern values come from prepareNumbers as 0 to 6, so
		// they can never equal it.
		answerNumber = -1;

		while(boardNumbers.size() < boardSize || answerNumber == -1)
		{
			// Level key 3 alternates two values, e.g. 1 and 5 give 1,5,1,5,1,5,1: the seventh cell
			// takes 1, so 5 becomes the answer.
			if(levelKey==3)
			{
				if(boardNumbers.size() < boardSize)
					boardNumbers.add(num1);
				else answerNumber = num1;

				if(boardNumbers.size() < boardSize || answerNumber != -1)
					boardNumbers.add(num2);
				else answerNumber = num2;
			}
			
			// Level key 4 cycles three values, so a,b,c gives a,b,c,a,b,c,a and the answer is b.
			if(levelKey==4)
			{
				if(boardNumbers.size() < boardSize)
					boardNumbers.add(num1);
				else answerNumber = num1;

				if(boardNumbers.size() < boardSize || answerNumber != -1)
					boardNumbers.add(num2);
				else answerNumber = num2;

				if(boardNumbers.size() < boardSize || answerNumber != -1)
					boardNumbers.add(num3);
				else answerNumber = num3;
			}
		}
	}

	protected void buildBoard(ArrayList list)
	{
		int i = 0;
		
		for (rowIndex = 0; rowIndex < rows; rowIndex++)
		{
			for (columnIndex = 0; columnIndex < columns; columnIndex++)
			{
				// Once boardSize values are placed, the next cell gets the question animation, and
				// the break leaves the rest of that row empty.
				if (i == boardSize)
				{
					questionGif = createQuestionGif();
					dragDropView.addDragView(questionGif, rowIndex, columnIndex, Gravity.CENTER, 1.0f, 1.0f,DragTrigger.None);
					dragDropView.dropViewAt(questionGif, rowIndex, columnIndex);
					i++;
					break;
				}
				else if (i > boardSize)
				{
					break;
				}
				else
				{
					TextView lbl = new TextView(this);
					lbl.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
					lbl.setText(list.get(i).toString());
					lbl.setTextColor(Color.WHITE);
					lbl.setTag(list.get(i));
					lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
					lbl.setGravity(Gravity.CENTER);
					Drawable drawable = getResources().getDrawable(DrawableIds.llu_num_background).mutate();
					drawable.setColorFilter(ViewUtils.randomColor(), PorterDuff.Mode.MULTIPLY);
					com.fennebex.util.ViewUtils.setBackgroundCompat(lbl, drawable);
					// Board labels are locked in their cells and carry their value as the tag.
					dragDropView.addDragView(lbl,rowIndex,columnIndex,Gravity.BOTTOM, 1.0f , 1.0f, DragTrigger.OnTouch);
					dragDropView.dropViewAt(lbl, rowIndex, columnIndex);
					dragDropView.setCellDroppable(rowIndex, columnIndex, false);
	
					i++;
				}
			}
		}
		
		if(level==1)
		{
			// The answer is the next term of the ascending run, one step past the seventh value.
			answerNumber = startNumber+(step*boardSize);
			optionNumbers.add(answerNumber);
			
			for(int index = 0; index < optionCount; index++)
			{
				addRandomOption();
			}
			Collections.shuffle(optionNumbers);
		}
		
		if(level==2)
		{
			// E.g. upperStart 45 and step 2 show 45 down to 33, so the answer is 45 - 2 * 7 = 31.
			answerNumber = upperStart-(step*boardSize);
			optionNumbers.add(answerNumber);
			
			for(int index = 0; index < optionCount; index++)
				addRandomOption();

			if (optionNumbers.size() >= optionCount)
				questionGif = createQuestionGif();

			Collections.shuffle(optionNumbers);
		}
		
		// The three pattern values always include the answer, and one random number completes the
		// four options.
		if(level==3 || level==4)
		{
			optionNumbers.add(firstOption);
			optionNumbers.add(secondOption);
			optionNumbers.add(thirdOption);
			
			for(int j = 0; j < optionCount; j++)
			{
				if (optionNumbers.size() >= optionCount)
				{
					questionGif = createQuestionGif();
					break;
				}

				addRandomOption();
			}

			Collections.shuffle(optionNumbers);
		}
		
		// The options are the first four letters of the shuffled alphabet; the pattern uses only
		// its first two or three, so the answer is always among them.
		if(level==11 || level == 12)
		{
			for(int k = 0; k < optionCount; k++)
				optionLetters.add(alphabet.get(k));

			if (optionLetters.size() >= optionCount)
				questionGif = createQuestionGif();

			Collections.shuffle(optionLetters);
		}
	}

	/**
	 * repeats the first patternLength letters until the board is full. The letter that would come next
	 * becomes answerLetter, so a,b gives a,b,a,b,a,b,a and the answer is b.
	 */
	public void fillLetters(ArrayList letters, int patternLength)
	{
		while(boardLetters.size() < boardSize)
		{
			for(int k = 0; k < patternLength; k++)
			{
				// answerLetter is set only when the board fills partway through a pass; with seven
				// cells and a length of 2 or 3, that always happens.
				if(boardLetters.size() >= boardSize)
				{
					answerLetter = (char) letters.get(k);
					break;
				}

				// The list holds boxed Character values; the cast unboxes each one.
				boardLetters.add((char)letters.get(k));
			}
		}
	}
	
	/**
	 * Mirror of addSequence that counts down from num1 by step for boardSize values.
	 */
	public void addDescendingSequence(int num1, int step)
	{
		for (int count = 0; count < boardSize; count++)
		{
			currentNumber = num1 - (step * count);
			boardNumbers.add(currentNumber);
		}
	}
	
	@Override
	protected void initTitleBar()
	{
		super.initTitleBar();
		dragDropView = (DragDropViewMA) findViewById(ViewIds.dragDropView);
		titleView = (TextView) findViewById(ViewIds.lblTitle);
	}
	
	/**
	 * Reads the first optionCount entries of the list, so it must hold at least that many; each
	 * button's tag keeps the raw Integer or Character that onClick compares.
	 */
	protected void buildOptions(ArrayList list)
	{
		for (int i = 0; i < optionCount; i++)
		{
			Button btn = new Button(this);
			btn.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
			btn.setText(list.get(i).toString());
			btn.setTextColor(Color.WHITE);
			btn.setTag(list.get(i));
			btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
			btn.setOnClickListener(this);
			Drawable drawable = getResources().getDrawable(DrawableIds.llu_num_background).mutate();
			drawable.setColorFilter(ViewUtils.randomColor(), PorterDuff.Mode.MULTIPLY);
			com.fennebex.util.ViewUtils.setBackgroundCompat(btn, drawable);
			btn.setPadding(1, 10, 1, 1);
			dragDropView.addDragView(btn,-1,-1, Gravity.BOTTOM, 1.0f , 1.0f, DragTrigger.OnTouch);
			dragDropView.setScrollDropEnabled(false);
		}
	}
	
	protected abstract void loadLevel();

	protected void setupBoardView()
	{
		Point point = com.fennebex.util.ViewUtils.getDisplaySize(this);
		// The grid's height is the display height minus the title bar.
		dragDropView.initGrid(rows, columns, 1.0f, point.x, point.y-titleBarHeight, false);
		dragDropView.setCellBorder(null);
	}

	protected void prepareLetters()
	{
		int upperCaseChar = 'A';
		int lowerCaseChar = 'a';
		int i;

		alphabet = new ArrayList();
		optionLetters = new ArrayList();
		boardLetters = new ArrayList();

		// Builds the first five letters in both cases, ten characters such as A, a, B, b, and so
		// on, then shuffles them so each round's pattern differs.
		for (i = 0; i < 5; i++)
		{
			alphabet.add((char) upperCaseChar);
			alphabet.add((char) lowerCaseChar);
			upperCaseChar++;
			lowerCaseChar++;
		}

		Collections.shuffle(alphabet);

		if (level == 11)
			fillLetters(alphabet, 2);

		if (level == 12)
			fillLetters(alphabet, 3);
	}

	protected void prepareNumbers()
	{
		// Ranges: upperStart 40 to 50, startNumber 0 to 6, step 1 to 3; the three options are
		// redrawn until they are pairwise distinct within 0 to 6.
		this.upperStart = 40 + random.nextInt(11);
		this.startNumber = 0 + random.nextInt(7);
		this.firstOption = 0 + random.nextInt(7);
		this.secondOption = 0 + random.nextInt(7);
		while(this.secondOption == this.firstOption)
			this.secondOption = 0 + random.nextInt(7);
		this.thirdOption = 0 + random.nextInt(7);
		while(this.thirdOption == this.firstOption || this.thirdOption == this.secondOption)
			this.thirdOption = 0 + random.nextInt(7);
		this.step = 1 + random.nextInt(3);
		// The lists are rebuilt every round, so values from the last round are never kept.
		boardNumbers = new ArrayList();
		optionNumbers = new ArrayList();

		if(level==1)
		{
			addSequence(startNumber,step);
		}
		else if(level==2)
		{
			addDescendingSequence(upperStart,step);
		}
		else if(level==3 || level==4)
		{
			fillCells(firstOption,secondOption,thirdOption,level);
		}
	}

	@Override
	public void onClick(View v)
	{
		Integer buttonPressed = 0;
		Character characterButtonPressed = '#';

		if (v != null)
		{
			Button btn = (Button)v;
			if (btn != null && btn.getTag() != null)
			{
				// The tag type follows the level: Integer on number levels and Character on letter
				// levels.
				if (level >= 1 && level <= 10)
					buttonPressed = (Integer)btn.getTag();	
				else if (level >= 11 && level <= 20)
					characterButtonPressed = (Character)btn.getTag();
				
				if (buttonPressed != null || characterButtonPressed != null)
				{
					// The Integer and Character are unboxed here and compared by value with
					// answerNumber and answerLetter.
					if (buttonPressed == answerNumber || characterButtonPressed == answerLetter)
					{
						onCorrectAnswer();
					}
					else
					{
						v.startAnimation(sharedResources.shakeAnimation);
						onWrongAnswer();
					}
				}
			}
		}
	}
}
