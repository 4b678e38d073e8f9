/*
 * Plays a short preloaded effect at one volume for both channels.
 */
package com.fennebex.util;

public interface Sound {

  public void play(float volume);
}
