package com.fennebex.androidcontrols;

import android.graphics.Movie;

class GifMovieHolder {
  final GifMovieViewMA owner;
  Movie movie;
  int startedAt;
  int pausedAt;
  int currentFrame;
  int loopCount;
  float speed;
  float pivotX;
  float pivotY;

  /**
   * A new holder has no movie, frame 0, loop count -1 and speed 1.0.
   */
  GifMovieHolder(GifMovieViewMA argOwner) {
    owner = argOwner;
    movie = null;
    currentFrame = 0;
    loopCount = -1;
    speed = 1.0f;
  }
}
