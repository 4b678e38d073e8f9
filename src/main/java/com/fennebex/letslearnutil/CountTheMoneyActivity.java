/*
 * Runs a money-counting game. The title asks for a random target amount, and the player drags
 * bills and coins out of stacks in a 3x4 grid. Each view's tag holds its value in hundredths.
 * DragDropViewMA reports back through the DragListener methods: a view finished on the scroll area
 * joins placedItems, a view dropped on a cell leaves it, and every change runs updateTotal, which
 * compares the sum with the target.
 */
package com.fennebex.letslearnutil;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennebex.androidcontrols.DragDropViewMA;
import com.fennebex.androidcontrols.DragListener;
import com.fennebex.androidcontrols.DragTrigger;
import com.fennebex.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CountTheMoneyActivity extends BaseActivity implements DragListener {
  LinearLayout llyMain;

  // custom views
  DragDropViewMA dragDropView;

  // custom data
  int rows = 3;
  int columns = 4;
  /**
   * Target in whole units with one decimal, for example 123.7.
   */
  float targetAmount = 0f;
  List<View> placedItems = null;

  @Override
  protected void initTitleBar() {
    super.initTitleBar();
    llyMain = (LinearLayout)findViewById(ViewIds.llyMain);
    dragDropView = (DragDropViewMA)findViewById(ViewIds.dragDropView);
  }

  @Override
  public boolean canDrop(View argView) {
    return true;
  }

  @Override
  public boolean confirmDrop(View argView, int argRow, int argColumn, Object argTag) {
    return true;
  }

  private void updateTotal() {
    // Math.round turns the float target into whole hundredths, so 123.7 becomes 12370 instead of a
    // truncated value just below.
    int target = Math.round(targetAmount * 100);
    int total = 0;
    for (View view : placedItems) {
      // Each tag is the Integer value set in addCoins, and the cast unboxes it.
      total += (int)view.getTag();
    }
    // An exact match wins and an overshoot counts as wrong, while a total still below the target
    // only updates the title.
    if (target == total) {
      onCorrectAnswer();
    }
    else if (total > target) {
      onWrongAnswer();
    }
    // The title then shows the running total against the target, for example "12.50 of 123.70".
    @SuppressWarnings("deprecation")
    String display = new StringBuilder()
    .append(getString(StringIds.llu_title_activity_count_the_money))
    .append("\n")
    .append(String.format("%.2f", (float)total/100))
    .append(" of ")
    .append(String.format("%.2f", targetAmount))
    .toString();
    setMediumText(titleView, display);
  }

  @Override
  public void ViewDropOnScrollFinished(View argView) {
    // The contains check keeps a view from being counted twice if it is reported again.
    if (!placedItems.contains(argView)) {
      placedItems.add(argView);
      onBeepAnswer();
      updateTotal();
    }
  }

  @Override
  public void DropFailOnTable(View argView) {
    onWrongAnswer();
  }

  @Override
  public void onDropped(View argView, int argRow, int argColumn, Object argTag) {
    // A view dropped back on a cell leaves the running total; remove does nothing if the view was
    // never placed.
    placedItems.remove(argView);
    updateTotal();
  }

  @Override
  protected void startNewRound() {
    super.startNewRound();

    placedItems.clear();

    Point size = ViewUtils.getDisplaySize(this);
    // Nesting is on here, and addCoins below drops five views into each cell it uses.
    dragDropView.initGrid(/*rowCount*/rows, /*columnCount*/columns, /*cellScale*/1.0f, /*width*/size.x, /*height*/size.y - titleBarHeight, /*nesting*/true);
    dragDropView.setCellBorder(getResources().getDrawable(DrawableIds.llu_roundbutton));
    Random rng = new Random();
    // nextInt(500) gives 0 to 499, and the second term adds 0.0 to 0.9 in steps of 0.1 (7 * 10 /
    // 100 = 0.7), so targets run from 0.00 to 499.90.
    targetAmount = rng.nextInt(500);
    targetAmount += rng.nextInt(10) * 10 / 100.0f;
    @SuppressWarnings("deprecation")
    String display = new StringBuilder()
    .append(getString(StringIds.llu_title_activity_count_the_money))
    .append(" ")
    .append(String.format("%.2f", targetAmount))
    .toString();
    setMediumText(titleView, display);

    // Nine stacks of five: values 10000 to 500 across row 0, 100 at row 1 column 0, and 25, 10, 5,
    // 1 across row 2.
    addCoins(0, 0, 10000, 5);
    addCoins(0, 1, 5000, 5);
    addCoins(0, 2, 1000, 5);
    addCoins(0, 3, 500, 5);
    addCoins(1, 0, 100, 5);
    addCoins(2, 0, 25, 5);
    addCoins(2, 1, 10, 5);
    addCoins(2, 2, 5, 5);
    addCoins(2, 3, 1, 5);
    dragDropView.setDragListener(this);
  }

  void addCoins(int argRow, int argColumn, int argValue, int argCount) {
    // A value with no case, such as 2, keeps resId at -1 and adds nothing.
    int resId = -1;
    switch (argValue) {
      case 1:
        resId = DrawableIds.llu_coin_1;
        break;
      case 5:
        resId = DrawableIds.llu_coin_5;
        break;
      case 10:
        resId = DrawableIds.llu_coin_10;
        break;
      case 25:
        resId = DrawableIds.llu_coin_25;
        break;
      case 50:
        resId = DrawableIds.llu_coin_50;
        break;
      case 100:
        resId = DrawableIds.llu_bill_1;
        break;
      case 500:
        resId = DrawableIds.llu_bill_5;
        break;
      case 1000:
        resId = DrawableIds.llu_bill_10;
        break;
      case 5000:
        resId = DrawableIds.llu_bill_50;
        break;
      case 10000:
        resId = DrawableIds.llu_bill_100;
        break;
    }
    if (resId != -1) {
      for (int i = 0; i < argCount; i++) {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(resId);
        imageView.setTag(argValue);
        dragDropView.addDragView(imageView, argRow, argColumn, Gravity.BOTTOM, /*horzPercent*/1.0, /*vertPercent*/1.0, DragTrigger.OnTouch);
        dragDropView.dropViewAt(imageView, argRow, argColumn);
      }
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.llu_activity_count_the_money);
    answered = true;
    initTitleBar();
    setMediumTextRes(titleView, StringIds.llu_title_activity_count_the_money);
    setHelpText(StringIds.llu_help_activity_count_the_money);

    dragDropView.setScrollHorizontalEnabled(true);
    dragDropView.setScrollFadingEnabled(false);
    dragDropView.setInnerScrollStyle(View.SCROLLBARS_INSIDE_INSET);
    dragDropView.setScrollBackground(getResources().getDrawable(DrawableIds.llu_horizontal_scroll_bar));

    // This list must exist before startNewRound, which clears it.
    placedItems = new ArrayList<View>();

    correctsToCelebrate = 1;
    startNewRound();
  }
}
