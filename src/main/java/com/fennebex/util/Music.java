/*
 * Controls playback of one long audio track; MusicTrack implements it with MediaPlayer.
 */
package com.fennebex.util;

public interface Music {

  public void play();
  public void setVolume(float volume);
  public void setLooping(boolean looping);
  public void stop();
}
