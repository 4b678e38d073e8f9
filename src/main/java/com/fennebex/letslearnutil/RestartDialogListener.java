/*
 * Dialog button listener that, when clicked, calls startBillingSetup on the PlayScreenActivity
 * passed to its constructor.
 */
package com.fennebex.letslearnutil;

import android.content.DialogInterface;

class RestartDialogListener implements DialogInterface.OnClickListener
{
	final PlayScreenActivity activity;
	
	RestartDialogListener(PlayScreenActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.startBillingSetup();
	}
}
