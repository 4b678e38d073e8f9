/*
 * Runs a division quiz. Each round picks a dividend and a divisor that divides it exactly, writes
 * "a / b =" in the title and places five numbered buttons in a 2x3 DragDropViewMA grid. onClick
 * compares the clicked button's Integer tag with dividend / divisor, then either calls
 * onCorrectAnswer or shakes the button and calls onWrongAnswer. onCreate must set the layout and
 * call initTitleBar before startNewRound, because the grid view is looked up there.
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

import java.util.ArrayList;
import java.util.Random;

public class DivisionActivity extends BaseActivity implements View.OnClickListener {
  LinearLayout llyMain;

  // custom views
  DragDropViewMA dragDropView;

  // custom data
  int choiceCount = 5;
  int dividend = -1;
  int divisor = -1;

  @Override
  protected void initTitleBar() {
    super.initTitleBar();
    llyMain = (LinearLayout)findViewById(ViewIds.llyMain);
    dragDropView = (DragDropViewMA)findViewById(ViewIds.dragDropView);
  }

  @Override
  public void onClick(View argView) {
    if (argView != null) {
      Button button = (Button)argView;
      if ((button != null) && (button.getTag() != null)) {
        Integer selection = (Integer)button.getTag();
        // The divisor loop in startNewRound leaves no remainder, so integer division gives the
        // exact quotient.
        int answer = dividend / divisor;
        if (selection != null) {
          if (selection == answer) {
            onCorrectAnswer();
          }
          else {
            button.startAnimation(sharedResources.shakeAnimation);
            onWrongAnswer();
          }
        }
      }
    }
  }

  @Override
  protected void startNewRound() {
    super.initTitleBar();

    Point size = com.fennebex.util.ViewUtils.getDisplaySize(this);
    Random rng = new Random();
    dividend = 1 + rng.nextInt(50);
    // Divisors from 1 to 9 are retried until one divides the dividend, and 1 always does, so the
    // loop ends; for example, 42 rejects 5 (remainder 2) and accepts 6, giving 7.
    do {
      divisor = 1 + rng.nextInt(9);
    } while ((dividend % divisor) != 0);
    String display = new StringBuilder()
    .append(Strings.intToString(dividend))
    .append("  / ")
    .append(Strings.intToString(divisor))
    .append("  =  ")
    .toString();
    setLargeText(titleView, display);

    choiceCount = 5;
    dragDropView.initGrid(/*rowCount*/2, /*columnCount*/3, /*cellScale*/1.0f, /*width*/size.x, /*height*/size.y - titleBarHeight, /*nesting*/false);
    dragDropView.setCellBorder(null);
    // Bounds run from the quotient minus choiceCount to the larger of dividend and divisor, and
    // the quotient goes in the array argument; for 42 / 6 the bounds are 2 and 42.
    ArrayList<Integer> choices = ViewUtils.randomNumbers(dividend / divisor - choiceCount, Math.max(dividend, divisor), new int[] { dividend / divisor }, null, choiceCount);
    int choiceIndex = 0;
    for (int row = 0; row < 2; row++) {
      for (int column = 0; column < 3; column++) {
        if (choiceIndex < choices.size()) {
          Integer choice = choices.get(choiceIndex);
          Button button = ViewUtils.createNumberButton(this, choice, sharedResources, this);
          dragDropView.addDragView(button, row, column, Gravity.BOTTOM, /*horzPercent*/1.0, /*vertPercent*/1.0, DragTrigger.OnTouch);
          // Each button sits in its own cell, which is then closed to drops; with five choices the
          // sixth cell stays empty.
          dragDropView.dropViewAt(button, row, column);
          dragDropView.setCellDroppable(row, column, false);
          choiceIndex++;
        }
      }
    }

    dragDropView.setScrollDropEnabled(false);
    titleLayout.removeView(titleGif);
    dragDropView.addDragView(titleGif, -1, -1, Gravity.BOTTOM, /*horzPercent*/1.0, /*vertPercent*/1.0, DragTrigger.None);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.llu_activity_division);
    answered = true;
    initTitleBar();
    setHelpText(StringIds.llu_help_activity_division);
    startNewRound();
  }
}
