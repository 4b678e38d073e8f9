/*
 * Lists hand kinds, None and three named types, with integer codes 0 to 3.
 */
package com.fennebex.androidcontrols;

public enum HandType {

  None(0),
  BigHandMeter(1),
  MinuteHand(2),
  HourHand(3);
  private int value;

  HandType(int type)  {

    this.value = type;
  }

}
