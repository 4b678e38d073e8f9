/*
 * Wraps one MediaPlayer prepared from an asset descriptor. The prepared flag records whether start
 * may be called directly: the constructor sets it, while stop and the completion callback clear
 * it, so play prepares again first. Changes to the flag are synchronized on the track so play's
 * check-and-prepare does not interleave with stop or onCompletion.
 */
package com.fennebex.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class MusicTrack implements MediaPlayer.OnCompletionListener, Music {

  MediaPlayer player   = null;
  boolean     prepared = false;

  public MusicTrack(AssetFileDescriptor descriptor) {

    player = new MediaPlayer();

    try {
      // Any failure while setting the source or preparing becomes a RuntimeException after
      // logging.
      player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
      player.prepare();
      this.prepared = true;
      player.setOnCompletionListener(this);
    }
    catch (Exception e) {
      Logger.logException(e);
      throw new RuntimeException("Could not load music");
    }
  }

  @Override
  public void play() {

    if (player != null) {
      // Calling play while already playing does nothing.
      if (player.isPlaying()) {
        return;
      }
      try {
        synchronized (this) {
          if (prepared == false) {
            player.prepare();
          }
          player.start();
        }
      } catch (IllegalStateException e) {
        Logger.logException(e);
      } catch (IOException e) {
        Logger.logException(e);
      }
    }
  }

  @Override
  public void setVolume(float volume) {

    if (player != null) {
      player.setVolume(volume, volume);
    }
  }

  @Override
  public void setLooping(boolean looping) {

    if (player != null) {
      player.setLooping(looping);
    }
  }

  @Override
  public void stop() {

    if (player != null) {
      player.stop();
      synchronized (this) {
        prepared = false;
      }
    }
    else {
      synchronized (this) {
        prepared = false;
      }
    }
  }

  @Override
  public void onCompletion(MediaPlayer player) {
    // A completed player is stopped, so play prepares it again before start.
    player.stop();
    synchronized (this) {
      prepared = false;
    }
  }
}
