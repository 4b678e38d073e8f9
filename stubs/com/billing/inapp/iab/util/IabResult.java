/*
 * Stand-in for the in-app billing helper, which talks to an app store's billing service that
 * cannot be had here. It answers unpaid: nothing is owned and every purchase fails, unless a
 * test marks a sku paid with IabHelper.setPaid.
 */
package com.billing.inapp.iab.util;

public class IabResult {
	private final boolean success;
	private final String message;

	IabResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isFailure() {
		return !success;
	}

	@Override
	public String toString() {
		return message;
	}
}
