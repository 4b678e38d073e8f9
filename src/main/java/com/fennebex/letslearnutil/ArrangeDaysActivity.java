/*
 * Supplies the seven weekday abbreviations, shuffled, to GridGameActivity as items for a 3x3 grid
 * at 0.75 cell scale, then starts the first round.
 */
package com.fennebex.letslearnutil;

import android.os.Bundle;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;

public class ArrangeDaysActivity extends GridGameActivity {
  @Override
  protected void prepareItems() {
    rows = 3;
    columns = 3;
    cellScale = 0.75f;
    items = new ArrayList<GridItem>();
    DateFormatSymbols symbols = new DateFormatSymbols();
    String[] days = symbols.getWeekdays();
    // getWeekdays is indexed by Calendar constants, Sunday = 1 through Saturday = 7, so i - 1
    // gives item ids 0 to 6 in calendar order.
    for (int i = 1; i < 8; i++) {
      items.add(new GridItem(this, i - 1, days[i].substring(0, 3)));
    }
    Collections.shuffle(items);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.llu_activity_arrange_days);
    answered = true;
    initTitleBar();
    setMediumTextRes(titleView, StringIds.llu_title_activity_arrange_days);
    setHelpText(StringIds.llu_help_activity_arrange_days);
    correctsToCelebrate = 1;
    startNewRound();
  }
}
