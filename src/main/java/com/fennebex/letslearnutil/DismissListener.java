/*
 * Stops the shared speech when a dialog closes; showHelp attaches it so that reading the help text
 * ends with its dialog.
 */
package com.fennebex.letslearnutil;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
	
	final BaseActivity outer;
	DismissListener(BaseActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		BaseActivity.sharedResources.stopSpeaking();
	}

}
