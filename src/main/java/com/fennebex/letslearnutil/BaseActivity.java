/*
 * Supplies the common behaviour of the learning game screens: window setup, a title bar with an
 * animated figure, answer feedback with sound and animation, styled dialogs and one-time help.
 * onCreate must run before the subclass sets its content view, and initTitleBar after it, so that
 * findViewById finds the title views. The answer handlers count correct answers; when the count
 * reaches correctsToCelebrate they show a celebration dialog whose buttons call back into
 * startNewRound or cancelActivity. All sound, speech, music and typeface use goes through the
 * static sharedResources, which must be assigned before any of these methods run.
 */
package com.fennebex.letslearnutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennebex.androidcontrols.GifMovieViewMA;
import com.fennebex.util.Strings;

import java.io.InputStream;

public class BaseActivity extends Activity {
	
	/**
	 * The three tags name the animations registered in setupGifAnimations; playMovie must be
	 * called with one of them.
	 */
	final protected String wrongTag = "WRONG";
	protected final String correctTag = "CORRECT";
	protected final String normalTag = "NORMAL";
	protected boolean answered = false;
	protected boolean musicExempt = false; // When true, background music is left alone on pause and resume.
	/**
	 * Counted up in onCorrectAnswer. onWrongAnswer does not reset correctStreak, so the dialog
	 * appears after this many correct answers since onCreate or the last celebration.
	 */
	protected int correctsToCelebrate = 10;
	protected int correctStreak = 0;
	protected String helpText = "";
	protected String celebrationMessage = "";
	
	// Shared resource across activities
	protected static SoundManager sharedResources = null;
	protected static int titleBarHeight = 100; // This value is set in onCreate based on the current titleBarHeight dimension.
	
	// Title bar views, from the layout.
	protected TextView titleView;
	/**
	 * Null until initTitleBar finds it in the layout, so every use checks for null.
	 */
	protected GifMovieViewMA titleGif;
	protected LinearLayout titleLayout;

	/**
	 * Uses the shared body typeface in bold italic at the given sp size; a null view is ignored.
	 */
	private void styleText(TextView textView, String text, int textSize) {
		if(textView != null)
		{
			textView.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			textView.setText(text);
		}
	}

	/**
	 * Registers the correct, wrong and normal animations under their tags. Any exception, such as
	 * a missing raw resource, is swallowed, so the title bar still works without animation.
	 */
	private void setupGifAnimations(GifMovieViewMA movieView) {
		if(movieView != null)
		{
			try{
				InputStream correctStream = this.getResources().openRawResource(DrawableIds.llu_anim_correct);
				InputStream wrongStream = this.getResources().openRawResource(DrawableIds.llu_anim_error);
				InputStream normalStream = this.getResources().openRawResource(DrawableIds.llu_anim_normal);
				movieView.addMovieStream(correctStream, correctTag, 1, false);
				movieView.addMovieStream(wrongStream, wrongTag, 1, false);
				movieView.addMovieStream(normalStream, normalTag, -1, true);
				
			}catch(Exception ex) {
				// Do nothing.
			}
		}
	}

	/**
	 * A dialog with no image and no buttons, which makes it cancelable.
	 */
	protected AlertDialog showMessage(String title, String message, int msgTextSize) {		
		return showDialog(title, message, msgTextSize, DialogMood.None, DialogButton.None, DialogButton.None);
	}
		
	/**
	 * Builds a dialog from the custom layout with a 30sp title and the message at msgTextSize.
	 * Only PlayAgain on the left and MoveBack on the right add buttons; any other choice adds none
	 * but still makes the dialog non-cancelable. The dialog is shown before it is returned.
	 */
	@SuppressWarnings("deprecation")
	protected AlertDialog showDialog(String title, String message, int msgTextSize, DialogMood mood, DialogButton buttonLeft, DialogButton buttonRight){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    LayoutInflater li = this.getLayoutInflater();
	    View view = li.inflate(LayoutIds.llu_custom_dialog, null);
	    LinearLayout layout = (LinearLayout) view.findViewById(ViewIds.llyMain);
	    TextView titleView = (TextView) layout.findViewById(ViewIds.lblTitle);	    
	    titleView.setText(title);
	    titleView.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
	    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
	    
	    TextView messageView = (TextView) layout.findViewById(ViewIds.lblMessage);
	    messageView.setText(message);
	    messageView.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
	    messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgTextSize);   
	    
	    ImageView imageView = (ImageView) layout.findViewById(ViewIds.imgMain);
	    // Removing the view, rather than leaving it empty, keeps it from taking up space in the
	    // layout.
	    if(mood == DialogMood.None)
	    	layout.removeView(imageView);
	    else
	    {
	    	if(mood == DialogMood.Happy)
	    		imageView.setImageResource(DrawableIds.llu_twinie_normal);
	    	else if(mood == DialogMood.NotHappy)
	    		imageView.setImageResource(DrawableIds.llu_pencil);
	    	imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	    }
	    
	    builder.setView(view);
	     
	    PlayAgainListener playAgainListener = new PlayAgainListener(this);
		MoveBackListener moveBackListener = new MoveBackListener(this);
				
		// With no buttons the dialog has to be cancelable, or the user could not close it.
		if(buttonLeft == DialogButton.None && buttonRight == DialogButton.None)
			builder.setCancelable(true);
		else
		{
			builder.setCancelable(false);	    	
			if(buttonLeft == DialogButton.PlayAgain)
				builder.setPositiveButton(StringIds.llu_PlayAgain, playAgainListener);
			if(buttonRight == DialogButton.MoveBack)
				builder.setNegativeButton(StringIds.llu_Back, moveBackListener);
		}
	   
	    AlertDialog dialog = builder.create();
	    
	    // Remove background colour.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
	    // show must come before getButton, because the dialog's buttons exist only after it has
	    // been shown.
	    dialog.show();
	    
    	if(buttonLeft != DialogButton.None)
	    {
    		Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    		button.setBackgroundResource(DrawableIds.llu_button_red_background);    		
    		button.setTextColor(Color.WHITE);
    		button.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
    		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
	    }
	    if(buttonRight != DialogButton.None)
	    {
	    	Button button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
	    	button.setBackgroundResource(DrawableIds.llu_button_red_background);
	    	button.setTextColor(Color.WHITE);
	    	button.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
	    	button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);  
	    }	    	    
	    return dialog;
	}

	/**
	 * Only requests garbage collection here. onCorrectAnswer and the Play Again button call it, so
	 * a subclass that overrides it can set up the next round.
	 */
	protected void startNewRound(){
		System.gc();
	}

	protected void setHelpText(int resId) {
		helpText = this.getString(resId);
	}
	
		
	void styleButton(Button tb)
	{
		styleButtonSize(tb, 30);
	}
	void styleButtonSize(Button tb, int textSize)
	{
		tb.setTypeface(sharedResources.titleTypeface, Typeface.ITALIC);
		tb.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		tb.setTextColor(Color.WHITE);		
		// Black shadow offset left and down behind the white text.
		tb.setShadowLayer(0.01f, -4, 4, Color.BLACK);	
	}	
		
	void setMediumTextRes(TextView textView, int resId)
	{
		setMediumText(textView, this.getString(resId));
	}
	
	void setLargeText(TextView textView, String text)
	{
		styleText(textView, text, 34);
	}

	/**
	 * Must run after setContentView. Any missing view leaves its field null, and without the
	 * animation view neither the animations nor help-on-click are set up.
	 */
	protected void initTitleBar() {
		titleLayout = (LinearLayout) findViewById(ViewIds.llyTitle);
		titleView = (TextView) findViewById(ViewIds.lblTitle);
		titleGif = (GifMovieViewMA) findViewById(ViewIds.gifMovieTitle);	
		if(titleGif != null){
			setupGifAnimations(titleGif);
			titleGif.setOnClickListener(new TitleClickListener(this));
		}
	}

	void setMediumText(TextView textView, String text)
	{
		styleText(textView, text, 24);
	}
	
	/**
	 * Shares a plain-text store link, built from this app's package name, through a chooser.
	 */
	protected void shareApp() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");	
		String subject = getString(StringIds.llu_app_name);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		String body = "https://play.google.com/store/apps/details?id=" + getPackageName();
		shareIntent.putExtra(Intent.EXTRA_TEXT, body);
		startActivity(Intent.createChooser(shareIntent, getString(StringIds.llu_Share)));
	}
	
	/**
	 * Finishes with RESULT_CANCELED so the calling activity sees a cancelled result; the Back
	 * dialog button uses this.
	 */
	protected void cancelActivity(){
		Intent intent = new Intent();
		this.setResult(RESULT_CANCELED, intent);
        finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any content is added, so subclasses need to call
		// super.onCreate before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);	
		
		correctStreak = 0;
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);	
		// Overwrites the static height on every create, so all screens share the latest value in
		// pixels.
		titleBarHeight = getResources().getDimensionPixelSize(DimenIds.llu_title_height);
		// Common strings.
		this.celebrationMessage = getString(StringIds.llu_CorrectMessage);
	}
	
	/**
	 * For example, with correctsToCelebrate at 10, the tenth correct answer resets the streak to
	 * 0, shows the celebration dialog and plays applause without starting a round, which waits for
	 * Play Again. Answers one to nine play the correct animation and sound and start a new round
	 * at once.
	 */
	protected void onCorrectAnswer() {
		correctStreak++;
		if(correctStreak == correctsToCelebrate)
		{
			correctStreak = 0;
			showDialog(this.getString(StringIds.llu_CorrectTitle), celebrationMessage, 20, DialogMood.Happy, DialogButton.PlayAgain, DialogButton.MoveBack);			
			sharedResources.playSound(SoundEffect.SndApplause);			
		}else
		{
			if(titleGif != null)
				titleGif.playMovie(correctTag);
			sharedResources.playSound(SoundEffect.SndCorrect);
			startNewRound();
		}
	}

	protected void onWrongAnswer() {
		if(titleGif != null)
			titleGif.playMovie(wrongTag);
		sharedResources.playSound(SoundEffect.SndWrong);
	}

	/**
	 * Plays the same animation as a correct answer but with a beep, changes no streak and starts
	 * no new round.
	 */
	protected void onBeepAnswer() {
		if(titleGif != null)
			titleGif.playMovie(correctTag);
		sharedResources.playSound(SoundEffect.SndBeep);
	}
	
	/**
	 * Blank help text does nothing; otherwise the text is spoken and shown, and DismissListener
	 * stops the speech when the dialog closes.
	 */
	protected void showHelp() {
		if(!Strings.isBlank(helpText))
		{
			final int textSize = 18;			
			sharedResources.speak(helpText);
			AlertDialog dialog = showMessage(this.getString(StringIds.llu_help), helpText, textSize);
			dialog.setOnDismissListener(new DismissListener(this));
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
				
		// Music stops whenever a screen pauses unless the screen is exempt; onResume restarts it
		// if music is enabled.
		if(!musicExempt)
			sharedResources.backgroundMusic.stop();
	}
	
	@Override
	protected void onResume() {	
		super.onResume();		
		
		if(!musicExempt && sharedResources.isMusicEnabled())
		{
			sharedResources.backgroundMusic.play();
		}
		
		// The flag key is the full class name plus the suffix, e.g.
		// "com.fennebex.letslearnutil.AdditionActivityLLU_AUTO_HELP_SUFFIX", so each subclass gets
		// automatic help once. The flag is set even when helpText is blank, so help text must be
		// set before the first onResume.
		final String suffix = "LLU_AUTO_HELP_SUFFIX";
		String name = this.getClass().getName()+ suffix;
		SharedPreferences preferences = getSharedPreferences(SoundManager.preferenceFileName, MODE_PRIVATE );
		boolean hasHelpBeenShownBefore = preferences.getBoolean(name, false);
		if(!hasHelpBeenShownBefore)
		{			
			// Call show help.
			showHelp();
			
			// Set true in the shared preferences
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(name, true);			
			editor.commit();
		}
	}
}
