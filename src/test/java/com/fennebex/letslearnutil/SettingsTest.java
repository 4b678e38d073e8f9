/*
 * Checks the EULA dialog and the saved sound settings against the main menu that AppHost starts.
 * versionCode and accept write an acceptance flag, keyed "eula_" plus a version code, to the
 * default shared preferences before EulaDialog is shown, so each EULA check first decides whether
 * the current version counts as accepted. The sound checks use SoundManager's own preference file
 * and BaseActivity.sharedResources instead.
 */
package com.fennebex.letslearnutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	static int versionCode(Activity activity) throws Exception {
		// The installed package's version code, the number the acceptance key is built from.
		return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
	}

	static void accept(Activity activity, int version) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("eula_" + version, true).commit();
	}

	@Test
	public void firstShowingOfThisVersionAsksWithOkAndCancel() throws Exception {
		Activity menu = AppHost.mainMenu();
		// Only the next version is marked accepted, so the current one still counts as unseen.
		accept(menu, versionCode(menu) + 1);
		new EulaDialog(menu, false).showEula();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Not cancelable: the first showing must be answered with OK or Cancel.
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(menu.getString(android.R.string.ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(menu.getString(android.R.string.cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void acceptedVersionShowsNothingUnlessReviewingThenNoButtons() throws Exception {
		Activity menu = AppHost.mainMenu();
		accept(menu, versionCode(menu));
		// Counting the dialogs shown so far lets the next step prove the non-reviewing call adds
		// none.
		int shown = ShadowDialog.getShownDialogs().size();
		new EulaDialog(menu, false).showEula();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());

		// Reviewing shows the text even once accepted, cancelable and with both buttons gone.
		new EulaDialog(menu, true).showEula();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).isCancelable());
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void savedSoundAndMusicOffAreAppliedWhenTheMainMenuStarts() {
		// Saved before the main menu starts, so only its startup can have applied them.
		RuntimeEnvironment.getApplication().getSharedPreferences(SoundManager.preferenceFileName, Context.MODE_PRIVATE).edit()
			.putBoolean("LLU_PREF_SOUND_ON", false).putBoolean("LLU_PREF_MUSIC_ON", false).commit();
		AppHost.mainMenu();
		assertFalse(BaseActivity.sharedResources.isSoundEnabled());
		assertFalse(BaseActivity.sharedResources.isMusicEnabled());
	}

	@Test
	public void settingFlagsWithoutContextLeavesTheSavedValues() {
		AppHost.mainMenu();
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(SoundManager.preferenceFileName, Context.MODE_PRIVATE);
		// With a null context the flags change in memory only; the stored values still read as
		// true.
		BaseActivity.sharedResources.setSoundEnabled(false, null);
		BaseActivity.sharedResources.setMusicEnabled(false, null);
		assertFalse(BaseActivity.sharedResources.isSoundEnabled());
		assertFalse(BaseActivity.sharedResources.isMusicEnabled());
		assertTrue(prefs.getBoolean("LLU_PREF_SOUND_ON", true));
		assertTrue(prefs.getBoolean("LLU_PREF_MUSIC_ON", true));
	}
}
