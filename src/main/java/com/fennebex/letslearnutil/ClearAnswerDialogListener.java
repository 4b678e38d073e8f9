/*
 * Dialog button listener that, when clicked, clears pendingSku on the PlayScreenActivity passed to
 * its constructor.
 */
package com.fennebex.letslearnutil;

import android.content.DialogInterface;

class ClearAnswerDialogListener implements DialogInterface.OnClickListener
{
	final PlayScreenActivity activity;
	
	ClearAnswerDialogListener(PlayScreenActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.pendingSku = "";
	}
}
