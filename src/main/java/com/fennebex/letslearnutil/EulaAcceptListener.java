/*
 * Records acceptance by committing true under the given preference key, then dismisses the dialog.
 * EulaDialog checks that key, which includes the version code, so the agreement is not shown again
 * for this version unless review mode is on.
 */
package com.fennebex.letslearnutil;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class EulaAcceptListener implements DialogInterface.OnClickListener {

	private final SharedPreferences preferences;
	private final String prefKey;
	
	EulaAcceptListener(EulaDialog eulaDialog,
			SharedPreferences preferences, String prefKey) {
		this.preferences = preferences;
		this.prefKey = prefKey;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(this.prefKey, true);
		editor.commit();
		dialog.dismiss();
	}

}
