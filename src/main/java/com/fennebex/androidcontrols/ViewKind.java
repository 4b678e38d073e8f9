/*
 * Enumerates the kinds of view a holder can be, each with a fixed integer code.
 */
package com.fennebex.androidcontrols;

public enum ViewKind {
  None(0),
  ViewScrollBar(1),
  PlaceHolderInTable(2),
  DragDropView(3),
  TableRowView(4);

  @SuppressWarnings("unused")
  private int code;

  ViewKind(int code) {
    this.code = code;
  }
}
