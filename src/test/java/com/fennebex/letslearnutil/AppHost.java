package com.fennebex.letslearnutil;

import android.app.Activity;

import com.fennebex.util.Sound;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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

	/**
	 * The speaker's part: the app's SoundManager plays its effects into the list, by field name.
	 * SoundPool loads nothing from asset files under the host, so its plays cannot be told apart.
	 */
	static List<String> listen() {
		List<String> played = new ArrayList<>();
		for (Field effect : SoundManager.class.getDeclaredFields())
			if (effect.getType() == Sound.class) {
				String name = effect.getName();
				ReflectionHelpers.setField(BaseActivity.sharedResources, name, (Sound) volume -> played.add(name));
			}
		return played;
	}
}
