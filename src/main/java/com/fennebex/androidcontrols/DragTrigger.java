/*
 * Selects the gesture, if any, that starts dragging a DragDropViewMA view.
 */
package com.fennebex.androidcontrols;

public enum DragTrigger {

  None(0),
  OnTouch(1),
  OnLongClick(2);
  private int value;

  DragTrigger(int type) {

    this.value = type;
  }

}
