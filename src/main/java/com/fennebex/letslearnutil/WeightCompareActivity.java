/*
 * Weight-comparison game built on CompareGameActivity. loadPairs turns every catalog picture with
 * a positive weight into a CompareItem keyed by that weight. onCreate sets the layout, title and
 * help text and a ratio threshold of 10 before the first round starts.
 */
package com.fennebex.letslearnutil;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public class WeightCompareActivity extends CompareGameActivity {
    @Override
    protected ArrayList loadPairs() {
        // A catalog with no weighted pictures yields an empty list rather than null.
        ArrayList pairs = new ArrayList();
        Iterator it = sharedResources.pictureCatalog.pictures.iterator();
        while (it.hasNext()) {
            PictureItem picture = (PictureItem)it.next();
            // Only items with a known weight can be compared
            if (picture.weight > 0) {
                pairs.add(new CompareItem(this, picture, picture.weight));
            }
        }
        return pairs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.llu_activity_weight_compare);
        answered = true;
        initTitleBar();

        setMediumTextRes(titleView, StringIds.llu_title_activity_weight_compare);
        setHelpText(StringIds.llu_help_activity_weight_compare);
        // Set before startNewRound so the first round already uses the value 10.
        ratioThreshold = 10;
        startNewRound();
    }
}
