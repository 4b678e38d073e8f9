package com.fennebex.letslearnutil;

import android.content.DialogInterface;

/**
 * Only runs garbage collection. The button closes the dialog by default and the activity stays
 * open for another round.
 */
class PlayAgainListener implements DialogInterface.OnClickListener {
	
	final BaseActivity outer;
	
	PlayAgainListener(BaseActivity activity) {
		this.outer = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.outer.runGarbageCollection();
			
	}
}
