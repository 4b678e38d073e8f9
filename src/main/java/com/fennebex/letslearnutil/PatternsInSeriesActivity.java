/*
 * Patterns-in-series screen on the inherited number-grid round logic, choosing level 3 or 4 at
 * random.
 */
package com.fennebex.letslearnutil;

import android.os.Bundle;

public class PatternsInSeriesActivity extends NumberGridActivity 
{

	@Override
	protected void loadLevel() 
	{
		// nextInt(2) yields 0 or 1, so level is 3 or 4.
		level = 3 + random.nextInt(2);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.llu_activity_patterns_in_series);
		answered = true;
		
		initTitleBar();
		setMediumTextRes(titleView, StringIds.llu_title_activity_patterns_in_series);
		setHelpText(StringIds.llu_help_activity_patterns_in_series);

        startNewRound();
	}
}
