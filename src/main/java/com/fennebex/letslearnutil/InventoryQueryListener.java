/*
 * Receives the result of the billing inventory query and records each package SKU that has a
 * purchase passing the activity's verifyPurchase check into the shared catalog's owned set. It
 * then schedules navigation away from the splash screen. The helper-gone path, the failure path
 * and the success path all end in scheduleNavigation, so the splash moves on whether or not the
 * query succeeded.
 */
package com.fennebex.letslearnutil;

import android.util.Log;

import com.billing.inapp.iab.util.IabResult;
import com.billing.inapp.iab.util.Purchase;
import com.billing.inapp.iab.util.PurchaseInventory;
import com.billing.inapp.iab.util.QueryInventoryFinishedListener;

class InventoryQueryListener implements QueryInventoryFinishedListener {
	final SplashScreenActivity activity;
	InventoryQueryListener(SplashScreenActivity sra) {
		activity = sra;
	}
	
    @Override
    public void onInventoryFinished(IabResult result, PurchaseInventory inventory) {
	    	// Have we been disposed of in the meantime? If so, quit.
	        Log.d("LetsLearnUtil", "Query inventory finished.");
	        // Navigation still proceeds here, but no SKU is recorded.
	        if (activity.billingHelper == null) {
	        	activity.scheduleNavigation();
		        	return;
	        } 

	        // Is it a failure?
	        if (result.isFailure()) {
	        	activity.scheduleNavigation();
	            return;
	        }

	        Log.d("LetsLearnUtil", "Query inventory was successful.");

	        // Record every package the user has purchased
	        for (String sku : ActivityCatalog.packageSkus) {
	            Purchase packageInventory = inventory.findPurchase(sku);
	            // The null check comes first so verifyPurchase is only reached for SKUs that
	            // actually have a purchase in the inventory.
	            boolean purchased = packageInventory != null && activity.verifyPurchase(packageInventory);
	            if (purchased) {
	            	// ownedSkus is reached through the static catalog on SoundManager, so the
	            	// recorded SKUs are visible to any code that reads that catalog.
	            	SoundManager.activityCatalog.ownedSkus.add(sku);
	            }
	        }
		activity.scheduleNavigation();
	        Log.d("LetsLearnUtil", "Initial inventory query finished; enabling main UI.");
    }
}
