/*
 * Commits false under the given key and finishes the dialog's activity, so declining closes the
 * screen. Because the key is not true, EulaDialog shows the agreement again the next time it runs.
 */
package com.fennebex.letslearnutil;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class EulaDeclineListener implements DialogInterface.OnClickListener {

	private final SharedPreferences preferences;
	private final String prefKey;
	final EulaDialog outer;
	
	EulaDeclineListener(EulaDialog eulaDialog,
			SharedPreferences preferences, String prefKey) {
		this.outer = eulaDialog;
		this.preferences = preferences;
		this.prefKey = prefKey;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(this.prefKey, false);
		editor.commit();
		
		this.outer.activity.finish();
	}

}
