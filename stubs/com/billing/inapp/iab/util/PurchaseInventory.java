/*
 * Stand-in for the in-app billing helper, which talks to an app store's billing service that
 * cannot be had here. It answers unpaid: nothing is owned and every purchase fails, unless a
 * test marks a sku paid with IabHelper.setPaid.
 */
package com.billing.inapp.iab.util;

import java.util.HashMap;
import java.util.Map;

public class PurchaseInventory {
	final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	/** The purchase of sku, or null when it is not owned. */
	public Purchase findPurchase(String sku) {
		return purchases.get(sku);
	}
}
