package com.fennebex.letslearnutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

/**
 * Shows the license text once per app version code. With reviewMode it shows again after
 * acceptance, but then it can be dismissed and has no buttons.
 */
public class EulaDialog {

	Activity activity;
	
	private String eulaKeyPrefix = "eula_";
	// reviewMode - Set this to true if you want to be able to review the EULA
	//              again after it has been accepted.
	private boolean reviewMode = false;
	
	public EulaDialog(Activity activity, boolean reviewMode) {
		this.activity = activity;
		this.reviewMode = reviewMode;
	}
	
	private PackageInfo getAppPackageInfo() {
		PackageInfo packageInfo = null;
		try {
			packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo;
	}
	
	public void showEula() {
		PackageInfo packageInfo = this.getAppPackageInfo();
		// The key includes the version code, so each new version code asks again; e.g. version
		// code 7 reads and writes "eula_7".
		String eulaKey = this.eulaKeyPrefix + packageInfo.versionCode;
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		boolean hasBeenShown = preferences.getBoolean(eulaKey, false);
		boolean showEula = true;
		if(hasBeenShown) {
			// if reviewMode, show it every time.
			showEula = reviewMode;
		}
		
		if(showEula) {
			// Show the Eula
			String title = activity.getString(StringIds.llu_app_name) + " v" + packageInfo.versionName;
			String message = activity.getString(StringIds.llu_sh_eula);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(title);
			builder.setMessage(message);
			// Not cancelable on first showing, so the back key cannot get past it without
			// accepting or declining.
			builder.setCancelable(false);
			
			if(reviewMode && hasBeenShown)
			{
				// Already accepted; just let it be dismissed.
				builder.setCancelable(true);
			}else{
				// Add the buttons
				// Accept
				builder.setPositiveButton(android.R.string.ok, new EulaAcceptListener(this, preferences, eulaKey));
				// Decline
				builder.setNegativeButton(android.R.string.cancel, new EulaDeclineListener(this, preferences, eulaKey));
			}
			AlertDialog dialog = builder.create();
			dialog.show();
			// Shrink the message text
			TextView textView = (TextView) dialog.findViewById(android.R.id.message);
			textView.setTextSize(10);
		}
	}
}
