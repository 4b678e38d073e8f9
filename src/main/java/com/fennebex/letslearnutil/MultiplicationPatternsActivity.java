/*
 * Multiplication-patterns screen on the inherited number-grid round logic, choosing its level at
 * random.
 */
package com.fennebex.letslearnutil;

import android.os.Bundle;

public class MultiplicationPatternsActivity extends NumberGridActivity 
{
	@Override
	protected void loadLevel() 
	{
		// nextInt(2) yields 0 or 1, so level is 1 or 2.
		level = 1 + random.nextInt(2);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.llu_activity_multiplication_patterns);
		answered = true;
		
		initTitleBar();
		setMediumTextRes(titleView, StringIds.llu_title_activity_multiplication_patterns);
		setHelpText(StringIds.llu_help_activity_multiplication_patterns);

        startNewRound();
	}
}
