/*
 * Options screen with about, terms, share, music and sound buttons. Each toggle flips its setting
 * in sharedResources and then calls updateToggleIcons, which redraws both toggle backgrounds from
 * the current settings.
 */
package com.fennebex.letslearnutil;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class OptionScreenActivity extends BaseActivity 
{
	Button aboutButton;
	Button termsButton;
	Button musicButton;
	Button soundButton;
	
	private void updateToggleIcons()
	{
		if(sharedResources.isSoundEnabled())
			soundButton.setBackgroundResource(DrawableIds.llu_sound_button_on);
		else
			soundButton.setBackgroundResource(DrawableIds.llu_sound_button_off);
			
		if(sharedResources.isMusicEnabled())
			musicButton.setBackgroundResource(DrawableIds.llu_music_button_on);
		else
			musicButton.setBackgroundResource(DrawableIds.llu_music_button_off);
	}
	
	@Override
	protected void initTitleBar() 
	{
		super.initTitleBar();
		
		aboutButton = (Button) findViewById(ViewIds.btnAbout);
		termsButton = (Button) findViewById(ViewIds.btnTermsAndConditions);
		musicButton = (Button) findViewById(ViewIds.btnMusicOnOff);
		soundButton = (Button) findViewById(ViewIds.btnSoundOnOff);
	}
	
	public void btnAboutClick(View v)
	{
		showMessage(getString(StringIds.llu_app_name), getString(StringIds.llu_sh_about_details), 14);
	}
	
	public void btnMusicOnOffClick(View v)
	{
		// Music takes effect at once: after the flip, backgroundMusic is stopped or played to
		// match the new value. The sound toggle only changes the setting.
		sharedResources.setMusicEnabled(!sharedResources.isMusicEnabled(), this);
		
		if(!sharedResources.isMusicEnabled())
			sharedResources.backgroundMusic.stop();
    	else
    		sharedResources.backgroundMusic.play();
		
		updateToggleIcons();
	}
	
	public void btnShareAppClick(View v)
	{
		shareApp();
	}
	
	public void btnSoundOnOffClick(View v)
	{
		sharedResources.setSoundEnabled(!sharedResources.isSoundEnabled(), this);
		updateToggleIcons();
	}
	
	public void btnTermsAndConditionsClick(View v)
	{
		new EulaDialog(this, true).showEula();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.llu_activity_option_screen);
		
		initTitleBar();
		
	    styleButton(aboutButton);
	    styleButtonSize(termsButton, 20);
	    
	    // Called once at creation so the icons match settings made before this screen opened.
	    updateToggleIcons();
	}
}
