/*
 * Runs a times-table matching game for one multiplier. Six equation tiles such as "3x4=" sit fixed
 * in a 2x3 DragDropViewMA grid, and six shuffled product tiles are added for dragging, each aimed
 * at the cell of its equation. startNewRound fills factors and products in cell order, so index k
 * of each belongs to row k / 3, column k % 3. On a drop, onDropped clears the product tile from
 * the cell and redraws the equation tile with its stored answer, while a failed drop shakes the
 * tile and counts as wrong.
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
import com.fennebex.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class LearnTablesActivity extends BaseActivity implements DragListener {
  LinearLayout llyMain;

  // custom views
  DragDropViewMA dragDropView;

  // custom data
  ArrayList<Integer> tiles;
  ArrayList<Integer> factors;
  ArrayList<Integer> products;
  int factor = -1;
  int multiplier = -1;
  int rows = 2;
  int columns = 3;
  int answerRow = -1;
  int product = -1;
  int answerGroup = -1;
  int answerColumn = -1;
  /**
   * Field initializers run in order, so this is 2 * 3 = 6, the cap on both factors and products.
   */
  int tileCount = rows * columns;

  @Override
  public boolean canDrop(View argView) {
    return true;
  }

  @Override
  public boolean confirmDrop(View argView, int argRow, int argColumn, Object argTag) {
    return true;
  }

  @Override
  protected void initTitleBar() {
    super.initTitleBar();
    llyMain = (LinearLayout)findViewById(ViewIds.llyMain);
    dragDropView = (DragDropViewMA)findViewById(ViewIds.dragDropView);
  }

  @Override
  public void onDropped(View argView, int argRow, int argColumn, Object argTag) {
    // Once getScrollChildAt(0) returns null, the round counts as won and the cell is not redrawn.
    if (dragDropView.getScrollChildAt(0) == null) {
      onCorrectAnswer();
    }
    else {
      dragDropView.setDragEnabled(argView, false);
      ArrayList<View> views = dragDropView.getChildrenAt(argRow, argColumn);
      if (views != null) {
        for (View view : views) {
          // Only equation tiles carry this keyed tag, so anything else in the cell, such as the
          // dropped product, is removed and the equation tile shows its full text, for example
          // "3x4=12".
          Object tag = view.getTag(StringIds.llu_TGGID_COMPLETE_EQUATION);
          if (tag == null) {
            dragDropView.removeDragView(view);
          }
          else {
            com.fennebex.util.ViewUtils.setBackgroundCompat(view, ViewUtils.createTextDrawable(this, sharedResources, (String)tag, 40));
          }
        }
        onBeepAnswer();
      }
    }
  }

  @Override
  public void DropFailOnTable(View argView) {
    argView.startAnimation(sharedResources.shakeAnimation);
    onWrongAnswer();
  }

  @Override
  public void ViewDropOnScrollFinished(View argView) {
  }

  @Override
  protected void startNewRound() {
    super.startNewRound();

    Point size = com.fennebex.util.ViewUtils.getDisplaySize(this);

    Random rng = new Random();
    tiles = new ArrayList<Integer>();
    factors = new ArrayList<Integer>();
    products = new ArrayList<Integer>();

    // The multiplier stays fixed for the round, and this first factor seeds factors and products
    // and labels cell 0,0.
    multiplier = 2 + rng.nextInt(9);
    factor = 2 + rng.nextInt(9);
    String display = new StringBuilder()
    .append(Strings.intToString(factor))
    .append("x")
    .append(Strings.intToString(multiplier))
    .append("=")
    .toString();
    product = factor * multiplier;
    products.add(product);
    factors.add(factor);

    dragDropView.initGrid(rows, columns, /*cellScale*/1.0f, /*width*/size.x, /*height*/size.y - titleBarHeight, /*nesting*/true);
    dragDropView.setCellBorder(null);
    dragDropView.setScrollHorizontalEnabled(true);
    dragDropView.setScrollFadingEnabled(false);
    dragDropView.setInnerScrollStyle(View.SCROLLBARS_INSIDE_INSET);
    dragDropView.setScrollBackground(getResources().getDrawable(DrawableIds.llu_horizontal_scroll_bar));

    // Each pass places the equation built on the previous pass and then draws the next factor, so
    // cell k shows factors[k] and the seventh factor drawn is never stored or shown.
    for (int row = 0, tileIndex = 0; row < rows; row++) {
      for (int column = 0; column < columns; column++) {
        // factors
        boolean unique = false;
        // A factor is redrawn until it is not in factors, and seven distinct picks from the nine
        // values 2 to 10 always exist, so the loop ends.
        while (!unique) {
          factor = 2 + rng.nextInt(9);
          unique = true;
          for (int i = 0; i < factors.size(); i++) {
            if (factor == factors.get(i)) {
              unique = false;
              break;
            }
          }
        }
        if (unique) {
          if (factors.size() < tileCount) {
            factors.add(factor);
          }
        }
        ImageView imageView = new ImageView(this);
        // The plain tag is the tile index, while the keyed tag holds the full equation text.
        imageView.setTag(tileIndex++);
        imageView.setTag(StringIds.llu_TGGID_COMPLETE_EQUATION, display + product);
        com.fennebex.util.ViewUtils.setBackgroundCompat(imageView, ViewUtils.createTextDrawable(this, sharedResources, display, 60));
        dragDropView.addDragView(imageView, row, column, Gravity.BOTTOM, /*horzPercent*/1.0, /*vertPercent*/1.0, DragTrigger.None);
        dragDropView.dropViewAt(imageView, row, column);
        dragDropView.setCellDroppable(row, column, true);

        // products
        product = factor * multiplier;
        if (products.size() < tileCount) {
          products.add(product);
        }
        display = new StringBuilder()
        .append(Strings.intToString(factor))
        .append("x")
        .append(Strings.intToString(multiplier))
        .append("=")
        .toString();
      }
    }

    // product answers
    Collections.shuffle(products);
    dragDropView.setScrollDropEnabled(true);
    for (int i = 0; i < products.size(); i++) {
      ImageView imageView = new ImageView(this);
      imageView.setTag(i);
      com.fennebex.util.ViewUtils.setBackgroundCompat(imageView, ViewUtils.createTextDrawable(this, sharedResources, products.get(i).toString(), 60));
      // Products are distinct because the factors are, so exactly one branch matches, and its
      // index k gives row k / 3 and column k % 3; for example, multiplier 4 and factors[3] = 7
      // send 28 to row 1, column 0.
      if (products.get(i) == (multiplier * factors.get(0))) {
        answerGroup = 0;
        answerColumn = 0;
      }
      else if (products.get(i) == (multiplier * factors.get(1))) {
        answerGroup = 0;
        answerColumn = 1;
      }
      else if (products.get(i) == (multiplier * factors.get(2))) {
        answerGroup = 0;
        answerColumn = 2;
      }
      else if (products.get(i) == (multiplier * factors.get(3))) {
        answerGroup = 1;
        answerColumn = 0;
      }
      else if (products.get(i) == (multiplier * factors.get(4))) {
        answerGroup = 1;
        answerColumn = 1;
      }
      else if (products.get(i) == (multiplier * factors.get(5))) {
        answerGroup = 1;
        answerColumn = 2;
      }
      // Product tiles get a target cell but no dropViewAt call, unlike the equation tiles.
      dragDropView.addDragView(imageView, answerGroup, answerColumn, Gravity.BOTTOM, /*horzPercent*/1.0, /*vertPercent*/1.0, DragTrigger.OnTouch);
    }
    dragDropView.setDragListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.llu_activity_learn_tables);
    answered = true;
    initTitleBar();
    setMediumTextRes(titleView, StringIds.llu_title_activity_learn_tables);
    setHelpText(StringIds.llu_help_activity_learn_tables);
    correctsToCelebrate = 1;
    startNewRound();
  }
}
