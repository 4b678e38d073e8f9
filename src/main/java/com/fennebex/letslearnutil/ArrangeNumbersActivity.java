/*
 * Fills GridGameActivity with the numbers from minValue to maxValue in shuffled order, then starts
 * the first round.
 */
package com.fennebex.letslearnutil;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;

public class ArrangeNumbersActivity extends GridGameActivity {
  int minValue = 1;
  int maxValue = 20;
  @Override
  protected void prepareItems() {
    // With the defaults 1 and 20, count is 20, which matches the 4x5 = 20 cells set below; item
    // ids run from 0 to 19 while labels run from 1 to 20.
    int count = maxValue - minValue + 1;
    rows = 4;
    columns = 5;
    items = new ArrayList<GridItem>();
    for (int i = 0; i < count; i++) {
      GridItem item = new GridItem(this, i, minValue + i);
      items.add(item);
    }
    Collections.shuffle(items);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.llu_activity_arrange_numbers);
    answered = true;
    initTitleBar();
    setMediumTextRes(titleView, StringIds.llu_title_activity_arrange_numbers);
    setHelpText(StringIds.llu_help_activity_arrange_numbers);
    correctsToCelebrate = 1;
    startNewRound();
  }

}
