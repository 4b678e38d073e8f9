package com.fennebex.letslearnutil;

import android.content.DialogInterface;

/**
 * Starts a new round. The button closes the dialog by default and the activity stays open for
 * that round.
 */
class PlayAgainListener implements DialogInterface.OnClickListener {
	
	final BaseActivity outer;
	
	PlayAgainListener(BaseActivity activity) {
		this.outer = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.outer.startNewRound();
			
	}
}
