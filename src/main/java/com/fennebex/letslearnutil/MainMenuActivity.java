/*
 * Builds the main menu and sets up the shared SoundManager before the text-to-speech check and the
 * saved music and sound settings, both of which use it. The speech check runs asynchronously:
 * checkTtsData starts the system check activity, and onActivityResult stores the outcome in
 * sharedResources. Speech is initialised only when that check passes. Play opens
 * PlayScreenActivity for a result; Options opens OptionScreenActivity.
 */
package com.fennebex.letslearnutil;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;

import com.fennebex.androidcontrols.GifMovieViewMA;

import java.io.InputStream;

public class MainMenuActivity extends BaseActivity 
{
	GifMovieViewMA appTitleGif;
	Button playButton;
	Button optionsButton;
	
	@Override
	protected void initTitleBar() 
	{
		super.initTitleBar();
		playButton = (Button) findViewById(ViewIds.btnPlay);
		optionsButton = (Button) findViewById(ViewIds.btnOptions);	
		appTitleGif = (GifMovieViewMA) findViewById(ViewIds.gifApplicationTitleImage);
	}

	/**
	 * If opening the raw resource or adding it to the view throws, the exception is ignored and
	 * the menu shows without the animated title.
	 */
	private void playTitleGif()
	{
		InputStream is;
		try
		{
			is = getResources().openRawResource(DrawableIds.llu_app_name);
			appTitleGif.addMovieStream(is, "NORMAL", -1, true);
		} 
		catch (Exception e) 
		{
		}
	}
	
	/**
	 * Both settings default to true when nothing has been saved, so a first launch starts with
	 * music and sound on.
	 */
	private void applySoundPreferences()
	{
		SharedPreferences preferences = getSharedPreferences(SoundManager.preferenceFileName, Activity.MODE_PRIVATE);
		
		boolean musicEnabled = preferences.getBoolean("LLU_PREF_MUSIC_ON", true);
		boolean soundEnabled = preferences.getBoolean("LLU_PREF_SOUND_ON", true);
		
		sharedResources.setMusicEnabled(musicEnabled, this);
		sharedResources.setSoundEnabled(soundEnabled, this);
	}
	
	/**
	 * The check activity is launched only while ttsEnabled is false; its answer returns through
	 * onActivityResult under the TTS_DATA_CHECK request code.
	 */
	private void checkTtsData()
	{
		if(!sharedResources.ttsEnabled)
		{
			Intent ttsCheckIntent = new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
			startActivityForResult(ttsCheckIntent, CheckCode.TTS_DATA_CHECK.getValue());
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Other request codes, including the one used when the play screen is opened, go to the
		// base class.
		if (requestCode == CheckCode.TTS_DATA_CHECK.getValue())
		{
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS)  
			{
				// Text to speech is installed and good to go
				sharedResources.ttsEnabled = true;
				sharedResources.initTts(getApplicationContext());
			} 
			else
			{
				// Text-to-speech data is missing
				sharedResources.ttsEnabled = false;
			}
		}
		else
		{
			super.onActivityResult(requestCode, resultCode, data);
		
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.llu_activity_main_menu);
		
		initTitleBar();
				
        playTitleGif();
		
		// sharedResources must exist before checkTtsData and applySoundPreferences run below.
		sharedResources = new SoundManager(getApplicationContext());
		
		SoundManager.activityCatalog.updatePackage(getPackageName());
		
	    styleButton(playButton);
	    styleButton(optionsButton);
	    
	    checkTtsData();
	    applySoundPreferences();
 	}
	
	public void btnOptionsClick(View v)
	{
		startActivity(new Intent(this, OptionScreenActivity.class));
	}

	public void btnPlayClick(View v)
	{
		startActivityForResult(new Intent(this, PlayScreenActivity.class), CheckCode.PLAY_SCREEN_SCTIVITY_CHECK.getValue());
	}
}
