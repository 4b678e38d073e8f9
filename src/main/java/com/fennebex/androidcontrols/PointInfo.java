package com.fennebex.androidcontrols;

/**
 * Plain holder; all fields start at zero.
 */
public class PointInfo {
  int index;
  float offsetX, offsetY;
}
