/*
 * Loads audio from app assets: whole tracks become MusicTrack objects backed by MediaPlayer, while
 * short effects go into one SoundPool shared by every SoundClip this loader makes. Blank names or
 * a missing AssetManager log and return null, and read failures become RuntimeException.
 */
package com.fennebex.util;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;

public class AudioLoader {

  AssetManager assets = null;
  SoundPool    soundPool = null;

  public AudioLoader(AssetManager assets) {

    this.assets = assets;
    // The pool plays at most 20 streams at once on the music stream.
    this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
  }

  public Music loadMusic(String fileName) {

    Music result = null;

    if (Strings.isBlank(fileName)) {
      Log.d(LogTags.errorTag, "Invalid File Name");
    }
    else if (assets == null) {
      Log.d(LogTags.errorTag, "Invalid Asset Manager");
    }
    else {
      try {
        // openFd works only for assets stored uncompressed; others throw an IOException, rethrown
        // below as RuntimeException.
        AssetFileDescriptor descriptor = assets.openFd(fileName);
        result = new MusicTrack(descriptor);
        // MusicTrack has already set and prepared its player from this descriptor before it is
        // closed.
        descriptor.close();
      } catch (IOException e) {
        Logger.logException(e);
        throw new RuntimeException("Could not load music file " + fileName);
      }
    }
    return result;
  }

  public Sound loadSound(String fileName) {

    Sound result = null;

    if (Strings.isBlank(fileName)) {
      Log.d(LogTags.errorTag, "Invalid File Name");
    }
    else if (assets == null) {
      Log.d(LogTags.errorTag, "Invalid Asset Manager");
    }
    else {
      try {
        AssetFileDescriptor descriptor = assets.openFd(fileName);
        // SoundPool.load returns an id at once and decodes in the background, so playing right
        // after loading may be silent.
        int id = soundPool.load(descriptor, 0);
        descriptor.close();
        result = new SoundClip(soundPool, id);
      } catch (IOException e) {
        Logger.logException(e);
        throw new RuntimeException("Could not load music file " + fileName);
      }
    }
    return result;
  }
}
