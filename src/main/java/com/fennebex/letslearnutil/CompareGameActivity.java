/*
 * Runs a "which is bigger" picture game. When a round starts and no prepared pairs are left, it
 * draws a batch of left and right items from the subclass's loadPairs. In each pair, one
 * comparisonValue is more than ratioThreshold times the other. It then shows the next pair on the
 * two image views and stores each item's value in a view tag. A tap is correct only when the
 * tapped image carries the larger value. initTitleBar must run before startNewRound, because the
 * image views it binds are used there.
 */
package com.fennebex.letslearnutil;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public abstract class CompareGameActivity extends BaseActivity implements View.OnClickListener
{
	ImageView leftImage = null;
	ImageView rightImage = null;
	/**
	 * Position of the next pair to show; -1 forces a fresh batch on the first round, and reaching
	 * the list's end forces another.
	 */
	int pairIndex = -1;

	List leftItems = null;
	List rightItems = null;
	
	/**
	 * Pairs need a strict ratio above this, e.g. values 10 and 3 give 3.33 and pass, while 9 and 3
	 * give exactly 3 and fail.
	 */
	int ratioThreshold = 3;
	
	@Override
	protected void startNewRound()
	{
		super.startNewRound();

		// The pairIndex < 0 test comes first, so leftItems is never read while it is still null.
		if (pairIndex < 0 || pairIndex >= leftItems.size())
		{
			leftItems = new ArrayList();
			rightItems = new ArrayList();
			Random r = new Random();

			Collections.shuffle(sharedResources.pictureCatalog.pictures);
			List items = loadPairs();

			Collections.shuffle(items);

			final int size = items.size();
			// Index of the right-hand item chosen last, so the same item is not picked as the
			// partner twice in a row.
			int last = -1;
			CompareItem item1 = null;
			CompareItem item2 = null;
			int k = 0;
			
			// keep drawing until enough pairs with a large enough value ratio are found
			while (k < correctsToCelebrate)
			{
				// The left item is random, and its partner is the first item in list order whose
				// value ratio to it, in either direction, exceeds the threshold.
				int index = r.nextInt(size);
				item1 = (CompareItem)items.get(index);
				double val1 = item1.comparisonValue;
				item2 = null;
				
				for (int i = 0; i < size; i++)
				{
					double val2 = ((CompareItem)items.get(i)).comparisonValue;

					if ((val1 / val2 > ratioThreshold) && (i != last))
					{
						last = i;
						item2 = (CompareItem)items.get(i);
						break;
					}

					if ((val2 / val1 > ratioThreshold) && (i != last))
					{
						last = i;
						item2 = (CompareItem)items.get(i);
						break;
					}
				}

				// A draw with no qualifying partner is discarded and the loop draws again; only
				// complete pairs count toward correctsToCelebrate.
				if (item1 != null && item2 != null)
				{
					leftItems.add(item1);
					rightItems.add(item2);
					k++;
				}
			}

			pairIndex = 0;
		}
				
		CompareItem item1 = (CompareItem)leftItems.get(pairIndex);
		leftImage.setImageBitmap(sharedResources.pictureCatalog.loadBitmap(item1.image));
		leftImage.setTag(item1);
		// The value is stored under its own key so onClick can compare the two sides without
		// unpacking the CompareItem.
		leftImage.setTag(StringIds.llu_TGGID_COMPARE_VAL, item1.comparisonValue);

		CompareItem item2 = (CompareItem)rightItems.get(pairIndex);
		rightImage.setImageBitmap(sharedResources.pictureCatalog.loadBitmap(item2.image));
		rightImage.setTag(item2);
		rightImage.setTag(StringIds.llu_TGGID_COMPARE_VAL, item2.comparisonValue);
		
		pairIndex++;
	}

	@Override
	protected void initTitleBar()
	{
		super.initTitleBar();
		leftImage = (ImageView) findViewById(ViewIds.imageView1);
		rightImage = (ImageView) findViewById(ViewIds.imageView2);
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);
	}

	protected abstract ArrayList loadPairs();

	@Override
	public void onClick(View v)
	{
		// Values come back as Double because the double fields were boxed when stored as tags.
		Double comparison1 = (Double) leftImage.getTag(StringIds.llu_TGGID_COMPARE_VAL);
		Double comparison2 = (Double) rightImage.getTag(StringIds.llu_TGGID_COMPARE_VAL);
		
		boolean valid = false;
		
		// The tapped side wins only if its value is strictly larger, so each tap is judged against
		// the other image's value.
		if (v == rightImage)
		{
			if (comparison2 > comparison1)
				valid = true;
		}
		else
		{
			if (comparison1 > comparison2)
				valid = true;
		}
		
		if (valid)
		{
			onCorrectAnswer();
			v.startAnimation(sharedResources.rotateAnimation);
		}
		else
		{
			onWrongAnswer();
			v.startAnimation(sharedResources.shakeAnimation);
		}
	}
}
