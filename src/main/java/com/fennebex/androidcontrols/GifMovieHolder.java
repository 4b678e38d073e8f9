package com.fennebex.androidcontrols;

import android.graphics.Movie;

class GifMovieHolder {
  final GifMovieViewMA owner;
  Movie movie;
  int height;
  int width;
  int duration;
  int loopCount;
  float scale;
  float left;
  float top;

  /**
   * A new holder has no movie, duration 0, loop count -1 and scale 1.0.
   */
  GifMovieHolder(GifMovieViewMA argOwner) {
    owner = argOwner;
    movie = null;
    duration = 0;
    loopCount = -1;
    scale = 1.0f;
  }
}
