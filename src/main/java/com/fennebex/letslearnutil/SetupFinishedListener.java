/*
 * Handles completion of in-app billing setup. On success, and only while the activity still has a
 * billing helper, it starts the inventory query, whose results go to the activity's
 * billingListener. On failure it only logs.
 */
package com.fennebex.letslearnutil;

import android.util.Log;

import com.billing.inapp.iab.util.IabResult;
import com.billing.inapp.iab.util.OnIabSetupFinishedListener;

class SetupFinishedListener implements OnIabSetupFinishedListener {

	final SplashScreenActivity activity;

	SetupFinishedListener(SplashScreenActivity sra) {
		activity = sra;
	}

	@Override
	public void onIabSetupFinished(IabResult result) {
		Log.d("LetsLearnUtil",
				"Setup finished.");

		if (!result.isSuccess()) {
			Log.d("LetsLearnUtil", "Problem setting up in-app billing: "
					+ result);
			// A setup failure stops here without calling scheduleNavigation, unlike the failure
			// paths in InventoryQueryListener.
			return;
		}

		// Billing is set up; query the items the user owns.
		if (activity.billingHelper != null) {
			Log.d("LetsLearnUtil", "Setup successful. Querying inventory.");
			activity.billingHelper.queryInventory(activity.billingListener);
		}
	}
}
