/*
 * Runs a counting quiz. Each round shows between 5 and 20 copies of one randomly chosen picture in
 * a square DragDropViewMA grid and offers four number buttons, one of which holds the true count.
 * startNewRound stores that count in itemCount, and onClick compares a clicked button's Integer
 * tag with it. onCreate must set the layout and call initTitleBar before startNewRound, because
 * the grid view is looked up there.
 */
package com.fennebex.letslearnutil;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennebex.androidcontrols.DragDropViewMA;
import com.fennebex.androidcontrols.DragTrigger;
import com.fennebex.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CountTheItemsActivity extends BaseActivity implements View.OnClickListener {
  LinearLayout llyMain;

  // custom views
  DragDropViewMA dragDropView;

  // custom data
  int itemCount = -1;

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
        if (selection != null) {
          if (selection == itemCount) {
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

    Point size = ViewUtils.getDisplaySize(this);
    Random rng = new Random();
    itemCount = 5 + rng.nextInt(16);  // 5-20
    double sqrt = Math.sqrt(itemCount);
    int gridSize;
    // The grid side is the ceiling of the square root: 9 items give a 3x3 grid, while 10 items
    // give 3.16 and so a 4x4 grid.
    if (sqrt == (double)(int)sqrt) {
      gridSize = (int)sqrt;
    }
    else {
      gridSize = (int)sqrt + 1;
    }

    dragDropView.initGrid(/*rowCount*/gridSize, /*columnCount*/gridSize, /*cellScale*/1.0f, /*width*/size.x, /*height*/size.y - titleBarHeight, /*nesting*/false);
    dragDropView.setCellBorder(null);
    // Shuffling the shared picture list and taking element 0 picks a random picture, and it also
    // leaves the shared list reordered.
    Collections.shuffle(sharedResources.pictureCatalog.pictures);
    PictureItem pictureItem = sharedResources.pictureCatalog.pictures.get(0);
    Bitmap bitmap = sharedResources.pictureCatalog.loadBitmap(pictureItem);
    int count = 0;
    for (int y = 0; y < gridSize; y++) {
      for (int x = 0; x < gridSize; x++) {
        // Cells fill row by row until itemCount pictures are placed, so the last row may be only
        // partly filled; each filled cell is closed to drops.
        if (count < itemCount) {
          count++;
          ImageView imageView = new ImageView(this);
          imageView.setImageBitmap(bitmap);
          imageView.setPadding(2, 2, 2, 2);
          dragDropView.addDragView(imageView, y, x, Gravity.BOTTOM, /*horzPercent*/1.0, /*vertPercent*/1.0, DragTrigger.OnTouch);
          dragDropView.dropViewAt(imageView, y, x);
          dragDropView.setCellDroppable(y, x, false);
        }
      }
    }

    dragDropView.setScrollDropEnabled(false);
    ArrayList<Integer> countList = new ArrayList<Integer>();
    countList.add(itemCount);
    // Three other counts are drawn from the same 5 to 20 range and rejected if already present, so
    // all four buttons differ; the loop ends because 16 values are available.
    while (countList.size() < 4) {
      int next = 5 + rng.nextInt(16);  // 5-20
      boolean unique = true;
      for (int i = 0; i < countList.size(); i++) {
        // Comparing an Integer with an int unboxes it, so values are compared.
        if (countList.get(i) == next) {
          unique = false;
          break;
        }
      }
      if (unique) {
        countList.add(next);
      }
    }
    Collections.shuffle(countList);

    // Both percents equal gridSize / 4, for example 1.0 for a 4x4 grid and 1.25 for 5x5; the
    // buttons go to row and column -1 with no dropViewAt call.
    float width = (float)gridSize / 4;
    for (int i = 0; i < 4; i++) {
      Button button = new Button(this);
      button.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
      button.setText(countList.get(i).toString());
      button.setPadding(1, 1, 1, 1);
      button.setTag(countList.get(i));
      button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
      button.setOnClickListener(this);
      ViewUtils.setBackgroundCompat(button, /*drawable*/null);
      dragDropView.addDragView(button, -1, -1, Gravity.BOTTOM, /*horzPercent*/width, /*vertPercent*/width, DragTrigger.OnTouch);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.llu_activity_count_the_items);
    answered = true;
    initTitleBar();
    setMediumTextRes(titleView, StringIds.llu_title_activity_count_the_items);
    setHelpText(StringIds.llu_help_activity_count_the_items);
    startNewRound();
  }
}
