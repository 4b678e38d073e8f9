/*
 * Stand-in for the in-app billing helper, which talks to an app store's billing service that
 * cannot be had here. It answers unpaid: nothing is owned and every purchase fails, unless a
 * test marks a sku paid with IabHelper.setPaid.
 */
package com.billing.inapp.iab.util;

public class Purchase {
	final String sku;
	private final String developerPayload;

	Purchase(String sku, String developerPayload) {
		this.sku = sku;
		this.developerPayload = developerPayload;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}
}
