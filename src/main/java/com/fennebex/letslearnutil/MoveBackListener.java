/*
 * Handles the dialog's Back button by calling cancelActivity, which finishes the activity with a
 * cancelled result.
 */
package com.fennebex.letslearnutil;

import android.content.DialogInterface;

class MoveBackListener implements DialogInterface.OnClickListener {
	final BaseActivity outer;
	
	MoveBackListener(BaseActivity outer) {	
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.outer.cancelActivity();
	}

}
