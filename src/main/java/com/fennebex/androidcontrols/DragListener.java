package com.fennebex.androidcontrols;

import android.view.View;

public interface DragListener {

    /** Decides whether the view may be dropped into the given cell */
    public boolean confirmDrop(View draggedView, int row, int column, Object state);

    /**
     * Called after the view has been added to the cell; state is that cell's tag.
     */
    public void onDropped(View draggedView, int row, int column, Object state);
    /** Raised when View was dropped onto scroller  */
    public void ViewDropOnScrollFinished(View view);

    /** Prevent View from being dropped onto scroller  */
    public boolean canDrop(View draggedView);

    /**
     * Receives the target cell view, not the dragged view.
     */
    public void DropFailOnTable(View v);

}
