/*
 * Holds a colour together with a start and end float value.
 */
package com.fennebex.androidcontrols;

public class PointInfo {
  int color;
  float start, end;
}
