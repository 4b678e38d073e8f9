package com.fennebex.letslearnutil;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part for tests: the media framework's answer for the app's mp3 files, then the main
 * menu, which makes the app's SoundManager, before the screen under test.
 */
final class AppHost {

	static MainMenuActivity mainMenu() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
	}

	static <T extends Activity> T start(Class<T> screen) {
		mainMenu();
		return Robolectric.buildActivity(screen).setup().get();
	}
}
