/*
 * Runnable that replaces the splash screen with the main menu: it starts MainMenuActivity and then
 * finishes the splash, so Back does not return to the splash.
 */
package com.fennebex.letslearnutil;

import android.content.Intent;

class MainMenuLauncher implements Runnable {
	final SplashScreenActivity activity;
	MainMenuLauncher(SplashScreenActivity sra) {
		activity = sra;
	}

	@Override
	public void run() {
        Intent mainActivity = new Intent(activity, MainMenuActivity.class);
        activity.startActivity(mainActivity);
        // close this activity
        activity.finish();
	}
}
