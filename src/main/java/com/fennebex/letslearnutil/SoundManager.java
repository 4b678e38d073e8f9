/*
 * Holds the app's shared presentation resources: two fonts, the picture catalog, five sound
 * effects, looping background music and two animations, all loaded once in the constructor. It
 * also holds the sound, music and text-to-speech switches. The sound and music setters change the
 * in-memory flag and persist it to a private preferences file. A text-to-speech engine is created
 * by initTts only if ttsEnabled was set first, and onInit shuts the engine down again if English
 * is unavailable. A static helper reads, decrypts and caches license data from manifest meta-data.
 */
package com.fennebex.letslearnutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fennebex.util.AudioLoader;
import com.fennebex.util.Music;
import com.fennebex.util.Sound;
import com.fennebex.util.Strings;

import java.util.Locale;

public class SoundManager implements TextToSpeech.OnInitListener {
    /**
     * Static, so the owned SKUs recorded by the billing listener do not depend on any one
     * SoundManager instance.
     */
    public static ActivityCatalog activityCatalog = new ActivityCatalog();

    /**
     * Null means not loaded yet or the package lookup failed. Once a decrypt result is stored,
     * later calls return it without touching the package manager.
     */
    private static String cachedLicense = null;
    public static String defaultText = "";

    /**
     * Both setters write their flag to this file, under LLU_PREF_SOUND_ON and LLU_PREF_MUSIC_ON.
     */
    public static String preferenceFileName = "MALLUPreferenceFile";
    public static int maxItems = 20;
    Typeface bodyTypeface = null;
    Typeface titleTypeface = null;
    PictureWordCatalog pictureCatalog = null;
    private AudioLoader soundLoader = null;
    private Sound correctSound = null;
    private Sound wrongSound = null;
    private Sound applauseSound = null;
    private Sound beepSound = null;
    private Sound eatSound = null;
    public Music backgroundMusic = null;
    private boolean soundEnabled = true;
    private boolean musicEnabled = true;
    private TextToSpeech textToSpeech = null;
    /**
     * Must already be true when initTts runs for an engine to be created. speak and stopSpeaking
     * also check it.
     */
    public boolean ttsEnabled = false;
    Animation shakeAnimation = null;
    Animation rotateAnimation = null;

    /**
     * Construction does every font, sound, music and animation load at once from the app's assets.
     */
    public SoundManager(Context context) {
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/architectsdaughter.ttf");
        titleTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/titanone_regular.ttf");
        pictureCatalog = new PictureWordCatalog(context);
        soundLoader = new AudioLoader(context.getAssets());
        correctSound = soundLoader.loadSound("sounds/WiggleRiser.mp3");
        wrongSound = soundLoader.loadSound("sounds/Spring.mp3");
        applauseSound = soundLoader.loadSound("sounds/applause-light-01.mp3");
        beepSound = soundLoader.loadSound("sounds/comedy_squelch_or_splat.mp3");
        eatSound = soundLoader.loadSound("sounds/whip_whoosh_large_dowel_rod.mp3");

        backgroundMusic = soundLoader.loadMusic("sounds/cool_funny_bounce_music.mp3");
        // Music is set to full volume and to loop, but is not started here.
        backgroundMusic.setVolume(1);
        backgroundMusic.setLooping(true);

        shakeAnimation = AnimationUtils.loadAnimation(context, AnimationIds.llu_shake_view);
        rotateAnimation = AnimationUtils.loadAnimation(context, AnimationIds.llu_rotate_fade_seq);
    }

    /**
     * Returns the license string stored under the manifest meta-data key LLU_ENCR_LICENSE_DATA,
     * decrypted with the package name as key, and caches it. If the package lookup throws, it
     * returns the initial empty value and leaves the cache null, so the next call tries again.
     */
    public static String getLicenseData(Context context) {
        String licenseData = "";
        if (cachedLicense == null) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = appInfo.metaData;
                licenseData = bundle.getString("LLU_ENCR_LICENSE_DATA", "");
                // The license data in the manifest is encrypted with the package name
                cachedLicense = ViewUtils.decryptDes(licenseData, context.getPackageName());
                licenseData = cachedLicense;
            } catch (PackageManager.NameNotFoundException e) {
                cachedLicense = null;
                e.printStackTrace();
            }
        } else {
            licenseData = cachedLicense;
        }

        return licenseData;
    }

    /**
     * Stops and shuts down the engine, then nulls it, so speak, stopSpeaking and initTts treat
     * text-to-speech as absent afterwards.
     */
    private void shutdownTts() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    /**
     * Does nothing while sound is disabled. Each SoundEffect value maps to one preloaded clip,
     * played at full volume. An exception from playback is logged and not rethrown.
     */
    public void playSound(SoundEffect sound) {
        if (soundEnabled) {
            Sound sndPlayer = null;
            switch (sound) {
                case SndCorrect:
                    sndPlayer = correctSound;
                    break;
                case SndWrong:
                    sndPlayer = wrongSound;
                    break;
                case SndApplause:
                    sndPlayer = applauseSound;
                    break;
                case SndBeep:
                    sndPlayer = beepSound;
                    break;
                case SndEat:
                    sndPlayer = eatSound;
                    break;
            }
            // Covers an enum value with no case above, or a clip field left null, which would
            // otherwise make play throw.
            if (sndPlayer != null) {
                try {
                    sndPlayer.play(1.0f);
                } catch (Exception ex) {
                    Log.e("PlaySound", ex.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * QUEUE_ADD appends the words after any speech already queued instead of interrupting it.
     * Blank text and any disabled state make the call a no-op.
     */
    protected void speak(String words) {
        if (ttsEnabled && !Strings.isBlank(words) &&
                textToSpeech != null  && soundEnabled) {
            textToSpeech.speak(words, TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * With a null context only the in-memory flag changes. commit writes the preference
     * synchronously before returning.
     */
    public synchronized void setSoundEnabled(boolean bEnabled, Context context) {
        soundEnabled = bEnabled;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefEditor = prefs.edit();
            prefEditor.putBoolean("LLU_PREF_SOUND_ON", bEnabled);
            prefEditor.commit();
        }
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    /**
     * Any existing engine is shut down first, so a repeat call replaces it rather than keeping
     * two. The new engine reports back to onInit on this object.
     */
    public void initTts(Context context) {
        if (textToSpeech != null) {
            shutdownTts();
        }
        if (context != null && ttsEnabled) {
            textToSpeech = new TextToSpeech(context, this);
        }
    }

    public void setMusicEnabled(boolean bEnabled, Context context) {
        musicEnabled = bEnabled;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefEditor = prefs.edit();
            prefEditor.putBoolean("LLU_PREF_MUSIC_ON", bEnabled);
            prefEditor.commit();
        }
    }

    public boolean isMusicEnabled() {
        return musicEnabled;
    }

    protected void stopSpeaking() {
        if (ttsEnabled && textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /**
     * If init fails, or English lacks data or support, the engine is shut down and nulled.
     * ttsEnabled stays true, but speak then does nothing because textToSpeech is null.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.ENGLISH);
            if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                shutdownTts();
            }
        } else {
            shutdownTts();
        }
    }
}
