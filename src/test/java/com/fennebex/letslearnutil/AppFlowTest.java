/*
 * Robolectric tests walk the app's screens end to end: splash to main menu, speech start-up,
 * options, background music, the play screen's free and locked tiles, purchases and the help
 * dialog. AppHost builds the main menu before each screen so BaseActivity.sharedResources exists.
 * Private helpers read started activities, dialog text and tiles. The activity catalog and the
 * paid flag are static and shared, so they are reset around every test.
 */
package com.fennebex.letslearnutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.billing.inapp.iab.util.IabHelper;
import com.fennebex.util.Music;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
	static final String PAID = "llu_sku_math_paid_package1";
	/**
	 * getAvailableItems caches its map, so each test starts from a rebuild that follows the
	 * current ownership.
	 */
	@Before
	public void clearCatalog() {
		SoundManager.activityCatalog.clearAvailableItems();
	}

	/**
	 * Undoes any purchase a test made, so later tests again see PAID as unowned and locked.
	 */
	@After
	public void restore() {
		IabHelper.setPaid(PAID, false);
		SoundManager.activityCatalog.ownedSkus.remove(PAID);
		SoundManager.activityCatalog.clearAvailableItems();
	}

	@Test
	public void launchOpensMainMenuAfterDelay() {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// Nothing has started one second in. By three seconds the main menu has started and the
		// splash is finishing.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(MainMenuActivity.class.getName(), started(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainMenuOpensScreensAndStartsSpeech() {
		MainMenuActivity menu = AppHost.mainMenu();
		TextToSpeech tts = enableSpeech(menu);
		assertTrue(BaseActivity.sharedResources.ttsEnabled);
		assertEquals(Locale.ENGLISH, shadowOf(tts).getCurrentLanguage());
		assertFalse(shadowOf(tts).isShutdown());
		menu.findViewById(ViewIds.btnPlay).performClick();
		assertEquals(PlayScreenActivity.class.getName(), started(menu));
		menu.findViewById(ViewIds.btnOptions).performClick();
		assertEquals(OptionScreenActivity.class.getName(), started(menu));
	}

	@Test
	public void optionsAboutShareAndTerms() throws Exception {
		OptionScreenActivity options = AppHost.start(OptionScreenActivity.class);
		options.findViewById(ViewIds.btnAbout).performClick();
		// About shows its details in the dialog. Share wraps a plain-text ACTION_SEND in a
		// chooser.
		assertEquals(options.getString(StringIds.llu_sh_about_details), message(ShadowAlertDialog.getLatestAlertDialog()));
		options.findViewById(ViewIds.btnShareApp).performClick();
		Intent chooser = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		options.findViewById(ViewIds.btnTermsAndConditions).performClick();
		// Declining the terms closes the options screen, so a new one is built to accept them.
		// Accepting stores true under eula_ plus the version code and keeps that screen open.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(options.isFinishing());
		options = Robolectric.buildActivity(OptionScreenActivity.class).setup().get();
		options.findViewById(ViewIds.btnTermsAndConditions).performClick();
		click(AlertDialog.BUTTON_POSITIVE);
		String key = "eula_" + options.getPackageManager().getPackageInfo(options.getPackageName(), 0).versionCode;
		assertTrue(PreferenceManager.getDefaultSharedPreferences(options).getBoolean(key, false));
		assertFalse(options.isFinishing());
	}

	@Test
	public void optionsTogglesMusicAndSound() {
		OptionScreenActivity options = AppHost.start(OptionScreenActivity.class);
		SharedPreferences prefs = options.getSharedPreferences("MALLUPreferenceFile", Activity.MODE_PRIVATE);
		// The MediaPlayer behind the background music is read by field name, to check that it
		// really stops and restarts.
		MediaPlayer player = ReflectionHelpers.getField(BaseActivity.sharedResources.backgroundMusic, "player");
		Button music = options.findViewById(ViewIds.btnMusicOnOff);
		Button sound = options.findViewById(ViewIds.btnSoundOnOff);
		assertTrue(player.isPlaying());
		// Each toggle flips the shared flag, saves it in MALLUPreferenceFile under its key and
		// swaps the button's background.
		music.performClick();
		assertFalse(BaseActivity.sharedResources.isMusicEnabled());
		assertFalse(prefs.getBoolean("LLU_PREF_MUSIC_ON", true));
		assertEquals(DrawableIds.llu_music_button_off, shadowOf(music.getBackground()).getCreatedFromResId());
		assertFalse(player.isPlaying());
		music.performClick();
		assertEquals(DrawableIds.llu_music_button_on, shadowOf(music.getBackground()).getCreatedFromResId());
		assertTrue(player.isPlaying());
		sound.performClick();
		assertFalse(BaseActivity.sharedResources.isSoundEnabled());
		assertFalse(prefs.getBoolean("LLU_PREF_SOUND_ON", true));
		assertEquals(DrawableIds.llu_sound_button_off, shadowOf(sound.getBackground()).getCreatedFromResId());
	}

	@Test
	public void musicThatDoesNotLoopPlaysAgainAfterItEnds() {
		AppHost.mainMenu();
		Music music = BaseActivity.sharedResources.backgroundMusic;
		MediaPlayer player = ReflectionHelpers.getField(music, "player");
		// With ASSERT, any call the player's current state does not allow fails the test. The 300
		// ms track has ended after one idle second without looping, so play() must start it again
		// from there.
		shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		music.setLooping(false);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(player.isPlaying());
		music.play();
		assertTrue(player.isPlaying());
	}

	@Test
	public void playScreenOpensFreeTilesAndLocksPaidOnes() {
		PlayScreenActivity play = AppHost.start(PlayScreenActivity.class);
		ViewGroup holder = play.findViewById(ViewIds.rlActivityHolder);
		int free = 0, locked = 0;
		// Each tile is an ImageButton tagged with its CatalogItem. A locked tile shows the padlock
		// as layer 1 of a LayerDrawable, and a free tile starts its className when clicked.
		for (int i = 0; i < holder.getChildCount(); i++) {
			ImageButton tile = (ImageButton) holder.getChildAt(i);
			CatalogItem item = (CatalogItem) tile.getTag();
			if (item.locked) {
				locked++;
				LayerDrawable icon = (LayerDrawable) tile.getDrawable();
				assertEquals(DrawableIds.llu_pb_padlock, shadowOf(icon.getDrawable(1)).getCreatedFromResId());
			} else {
				free++;
				tile.performClick();
				assertEquals(item.className, started(play));
			}
		}
		// Six free and eleven locked add up to the 17 catalog activities.
		assertEquals(6, free);
		assertEquals(11, locked);
	}

	@Test
	public void buyingUnpaidPackageShowsError() {
		PlayScreenActivity play = AppHost.start(PlayScreenActivity.class);
		// A locked tile offers its package with the SKU's description. Confirming tries the
		// purchase, and with PAID unpaid a second dialog reports the error while the screen stays
		// open.
		tile(play, PAID).performClick();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(play.getString(StringIds.llu_package_math_paid_package1), message(offer));
		click(AlertDialog.BUTTON_POSITIVE);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(offer, error);
		assertTrue(shadowOf(error).getMessage().toString().startsWith("Error: Error purchasing"));
		assertFalse(play.isFinishing());
	}

	@Test
	public void buyingPaidPackageUnlocksItAfterRelaunch() {
		// With PAID marked paid, the purchase closes the play screen with RESULT_CANCELED.
		// Ownership shows up only after the splash screen runs again and its posted work finishes.
		IabHelper.setPaid(PAID, true);
		PlayScreenActivity play = AppHost.start(PlayScreenActivity.class);
		tile(play, PAID).performClick();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(play.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(play).getResultCode());
		Robolectric.buildActivity(SplashScreenActivity.class).setup();
		ShadowLooper.idleMainLooper();
		assertTrue(SoundManager.activityCatalog.ownedSkus.contains(PAID));
		play = AppHost.start(PlayScreenActivity.class);
		View tile = tile(play, PAID);
		assertFalse(((CatalogItem) tile.getTag()).locked);
		tile.performClick();
		assertEquals(((CatalogItem) tile.getTag()).className, started(play));
	}

	@Test
	public void helpShowsOnFirstVisitAndTitleTapAndIsSpoken() {
		TextToSpeech tts = enableSpeech(AppHost.mainMenu());
		AdditionActivity addition = Robolectric.buildActivity(AdditionActivity.class).setup().get();
		String help = addition.getString(StringIds.llu_help_activity_addition);
		// The first visit opens help at once and speaks it. Dismissing stops the speech once
		// posted work has run.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(help, message(dialog));
		assertEquals(help, shadowOf(tts).getLastSpokenText());
		assertFalse(shadowOf(tts).isStopped());
		dialog.dismiss();
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(tts).isStopped());
		// A second visit shows no new dialog, but a tap on the title shows the help again.
		addition = Robolectric.buildActivity(AdditionActivity.class).setup().get();
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		addition.findViewById(ViewIds.gifMovieTitle).performClick();
		assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(help, message(ShadowAlertDialog.getLatestAlertDialog()));
	}

	@Test
	public void soundAndMusicFollowTheirSwitches() {
		AppHost.mainMenu();
		ActivityController<AdditionActivity> controller = Robolectric.buildActivity(AdditionActivity.class).setup();
		SoundManager sounds = BaseActivity.sharedResources;
		// From here every sound effect is recorded by its field name instead of played.
		List<String> played = AppHost.listen();
		MediaPlayer player = ReflectionHelpers.getField(sounds.backgroundMusic, "player");
		View answer = answerButton(controller.get().getWindow().getDecorView());
		sounds.setSoundEnabled(false, controller.get());
		// With sound off, the answer tap plays nothing. Turned back on, the same tap plays one
		// effect.
		answer.performClick();
		assertEquals(0, played.size());
		sounds.setSoundEnabled(true, controller.get());
		answer.performClick();
		assertEquals(1, played.size());
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		// Turning music off takes effect through pause and resume, which leaves the player
		// stopped.
		sounds.setMusicEnabled(false, controller.get());
		controller.pause().resume();
		assertFalse(player.isPlaying());
	}

	/**
	 * Answers the menu's voice-data check with a pass, makes English available, and reports a
	 * successful init to the engine the menu then created. Returns that engine.
	 */
	private static TextToSpeech enableSpeech(MainMenuActivity menu) {
		ShadowActivity shadow = shadowOf(menu);
		Intent check = shadow.getNextStartedActivityForResult().intent;
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
		ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
		shadow.receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		return tts;
	}

	private static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private static String message(AlertDialog dialog) {
		// Reads the text shown in the dialog's lblMessage view.
		return ((TextView) dialog.findViewById(ViewIds.lblMessage)).getText().toString();
	}

	private static void click(int button) {
		// The looper is idled so that work posted by the button's handler runs before the test
		// checks anything.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static View tile(PlayScreenActivity play, String sku) {
		ViewGroup holder = play.findViewById(ViewIds.rlActivityHolder);
		// The SKU must belong to some tile, because the loop has no other exit.
		for (int i = 0; ; i++)
			if (((CatalogItem) holder.getChildAt(i).getTag()).sku.equals(sku))
				return holder.getChildAt(i);
	}

	private static View answerButton(View view) {
		// Depth-first search for the first Button tagged with an Integer, the mark of an answer
		// button. Returns null when there is none.
		if (view instanceof Button && view.getTag() instanceof Integer)
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = answerButton(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}
}
