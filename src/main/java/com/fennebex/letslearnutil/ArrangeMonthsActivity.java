/*
 * Supplies the twelve month abbreviations, shuffled, to GridGameActivity as items for a 4x3 grid,
 * which has exactly one cell per month.
 */
package com.fennebex.letslearnutil;

import android.os.Bundle;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;

public class ArrangeMonthsActivity extends GridGameActivity {
  @Override
  protected void prepareItems() {
    rows = 4;
    columns = 3;
    cellScale = 0.75f;
    items = new ArrayList<GridItem>();
    DateFormatSymbols symbols = new DateFormatSymbols();
    String[] months = symbols.getMonths();
    // getMonths returns thirteen entries, so only indices 0 to 11 are read, and each index also
    // serves as the item id.
    for (int i = 0; i < 12; i++) {
      items.add(new GridItem(this, i, months[i].substring(0, 3)));
    }
    Collections.shuffle(items);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.llu_activity_arrange_months);
    answered = true;
    initTitleBar();
    setMediumTextRes(titleView, StringIds.llu_title_activity_arrange_months);
    setHelpText(StringIds.llu_help_activity_arrange_months);
    correctsToCelebrate = 1;
    startNewRound();
  }
}
