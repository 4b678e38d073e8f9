/*
 * Supplies CompareGameActivity with pictures compared by size, using height times width as each
 * picture's value.
 */
package com.fennebex.letslearnutil;

import android.os.Bundle;

import java.util.ArrayList;

public class SizeCompareActivity extends CompareGameActivity 
{
	@Override
	protected ArrayList loadPairs() 
	{
		ArrayList<CompareItem> items = new ArrayList<CompareItem>();
		
		ArrayList<PictureItem> pictures = sharedResources.pictureCatalog.pictures;
		
		// Pictures are compared by their area
		for (PictureItem p : pictures)
		{
			// Pictures whose product is zero or negative are skipped; a 30 by 20 picture gets the
			// value 600.
			if (p.height * p.width > 0)
				items.add(new CompareItem(this, p, p.height * p.width));
		}
		
		return items;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.llu_activity_size_compare);
		answered = true;

		initTitleBar();
		setMediumTextRes(titleView, StringIds.llu_title_activity_size_compare);
		setHelpText(StringIds.llu_help_activity_size_compare);
		
		startNewRound();
	}
}
