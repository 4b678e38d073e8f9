/*
 * Per-view record for DragDropViewMA: its kind, drag trigger, enabled flag, and current and target
 * grid cell, where -1 means no cell yet.
 */
package com.fennebex.androidcontrols;

import android.view.View;

class DragDropHolder {
  final DragDropViewMA owner;
  DragTrigger trigger;
  boolean enabled;
  ViewKind kind;
  View view;
  int row;
  int column;
  int targetRow;
  int targetColumn;

  DragDropHolder(DragDropViewMA argOwner, ViewKind argKind) {
    owner = argOwner;
    row = -1;
    column = -1;
    targetRow = -1;
    targetColumn = -1;
    trigger = DragTrigger.None;
    enabled = true;
    kind = argKind;
  }
}
