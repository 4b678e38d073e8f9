/*
 * Holds one view for a RelativeWindowViewMA, with its index and a visibility flag that starts
 * true.
 */
package com.fennebex.androidcontrols;

import android.view.View;

class RelativeWindowHolder {
  final RelativeWindowViewMA owner;
  boolean visible;
  View view;
  int index;

  RelativeWindowHolder(RelativeWindowViewMA argOwner) {
    owner = argOwner;
    visible = true;
    view = null;
    index = 0;
  }
}
