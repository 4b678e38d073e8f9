/*
 * Stand-in for the in-app billing helper, which talks to an app store's billing service that
 * cannot be had here. It answers unpaid: nothing is owned and every purchase fails, unless a
 * test marks a sku paid with IabHelper.setPaid.
 */
package com.billing.inapp.iab.util;

public interface OnIabPurchaseFinishedListener {
	void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
