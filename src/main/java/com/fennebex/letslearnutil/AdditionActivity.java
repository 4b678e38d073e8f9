/*
 * Runs one addition quiz per round. startNewRound picks two operands, writes "a + b =" in the
 * title and lays five numbered answer buttons into a 2x3 DragDropViewMA grid. A click reaches
 * onClick, which compares the button's Integer tag with the sum and then either calls
 * onCorrectAnswer or shakes the button and calls onWrongAnswer. onCreate must load the layout and
 * run initTitleBar before startNewRound, because the grid view is only looked up there.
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

public class AdditionActivity extends BaseActivity implements View.OnClickListener {
  LinearLayout llyMain;

  // custom views
  DragDropViewMA dragDropView;

  // custom data
  int choiceCount = 5;
  int firstOperand = -1;
  int secondOperand = -1;

  @Override
  protected void initTitleBar() {
    super.initTitleBar();
    llyMain = (LinearLayout)findViewById(ViewIds.llyMain);
    dragDropView = (DragDropViewMA)findViewById(ViewIds.dragDropView);
  }

  @Override
  public void onClick(View argView) {
    if (argView != null) {
      // The cast assumes the clicked view is a Button, and a button without a tag is ignored.
      Button button = (Button)argView;
      if ((button != null) && (button.getTag() != null)) {
        Integer selection = (Integer)button.getTag();
        // The sum is recomputed on every click from the operands set in startNewRound.
        int answer = firstOperand + secondOperand;
        if (selection != null) {
          // Comparing an Integer with an int unboxes it, so values are compared, not references.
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
    super.startNewRound();

    Point size = com.fennebex.util.ViewUtils.getDisplaySize(this);
    ArrayList<Integer> operands = ViewUtils.randomNumbers(0, 10 + 1, null, null, 2);
    firstOperand = operands.get(0);
    secondOperand = operands.get(1);
    String display = new StringBuilder()
    .append(Strings.intToString(firstOperand))
    .append("  +  ")
    .append(Strings.intToString(secondOperand))
    .append("  =  ")
    .toString();
    setLargeText(titleView, display);

    choiceCount = 5;
    // Two rows of three give six cells for five choices, so one cell stays empty, and the height
    // leaves out the title bar.
    dragDropView.initGrid(/*rowCount*/2, /*columnCount*/3, /*cellScale*/1.0f, /*width*/size.x, /*height*/size.y - titleBarHeight, /*nesting*/false);
    dragDropView.setCellBorder(null);
    // Choices lie between the larger operand and sum + choiceCount, and the sum goes in the array
    // argument; for example, 3 + 4 gives bounds 4 and 12.
    ArrayList<Integer> choices = ViewUtils.randomNumbers(Math.max(firstOperand, secondOperand), firstOperand + secondOperand + choiceCount, new int[] { firstOperand + secondOperand }, null, choiceCount);
    int choiceIndex = 0;
    for (int row = 0; row < 2; row++) {
      for (int column = 0; column < 3; column++) {
        if (choiceIndex < choices.size()) {
          Integer choice = choices.get(choiceIndex);
          Button button = ViewUtils.createNumberButton(this, choice, sharedResources, this);
          dragDropView.addDragView(button, row, column, Gravity.BOTTOM, /*horzPercent*/1.0, /*vertPercent*/1.0, DragTrigger.OnTouch);
          // Each button is placed in its own cell, and that cell is then closed to drops.
          dragDropView.dropViewAt(button, row, column);
          dragDropView.setCellDroppable(row, column, false);
          choiceIndex++;
        }
      }
    }

    dragDropView.setScrollDropEnabled(false);
    // The title GIF moves out of the title bar into the drag view, with no cell (-1, -1) and no
    // drag trigger.
    titleLayout.removeView(titleGif);
    dragDropView.addDragView(titleGif, -1, -1, Gravity.BOTTOM, /*horzPercent*/1.0, /*vertPercent*/1.0, DragTrigger.None);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.llu_activity_addition);
    answered = true;
    initTitleBar();
    setHelpText(StringIds.llu_help_activity_addition);
    startNewRound();
  }
}
