/*
 * Stand-in for the in-app billing helper, which talks to an app store's billing service that
 * cannot be had here. It answers unpaid: nothing is owned and every purchase fails, unless a
 * test marks a sku paid with IabHelper.setPaid.
 */
package com.billing.inapp.iab.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
	private static final Set<String> paidSkus = new HashSet<String>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean debugLogging = false;
	private boolean disposed = false;

	/** The key is neither checked nor used. */
	public IabHelper(Context context, String base64PublicKey) {
	}

	/** For tests only: marks a sku paid, or unpaid again. */
	public static void setPaid(String sku, boolean paid) {
		if (paid)
			paidSkus.add(sku);
		else
			paidSkus.remove(sku);
	}

	public void enableDebugLogging(boolean enable) {
		debugLogging = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		log("Setup: stand-in billing, no store connection.");
		deliver(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
			}
		});
	}

	public void queryInventory(final QueryInventoryFinishedListener listener) {
		final PurchaseInventory inventory = new PurchaseInventory();
		for (String sku : paidSkus)
			inventory.purchases.put(sku, new Purchase(sku, ""));
		log("Inventory: " + inventory.purchases.size() + " purchase(s).");
		deliver(new Runnable() {
			public void run() {
				listener.onInventoryFinished(new IabResult(true, "Inventory refresh successful."), inventory);
			}
		});
	}

	public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
			final OnIabPurchaseFinishedListener listener, final String payload) {
		final boolean paid = paidSkus.contains(sku);
		log("Purchase of " + sku + ": " + (paid ? "paid." : "not purchased."));
		deliver(new Runnable() {
			public void run() {
				if (paid)
					listener.onIabPurchaseFinished(new IabResult(true, "Purchase successful."), new Purchase(sku, payload));
				else
					listener.onIabPurchaseFinished(new IabResult(false, "Not purchased (" + sku + ")."), null);
			}
		});
	}

	/** No store activity is ever started, so no result is ours to handle. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		disposed = true;
	}

	private void deliver(final Runnable callback) {
		handler.post(new Runnable() {
			public void run() {
				if (!disposed)
					callback.run();
			}
		});
	}

	private void log(String message) {
		if (debugLogging)
			Log.d("IabHelper", message);
	}
}
