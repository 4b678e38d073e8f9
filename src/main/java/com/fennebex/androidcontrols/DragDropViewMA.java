/*
 * Builds a drag-and-drop board: a vertical LinearLayout holding a TableLayout grid of cell
 * LinearLayouts and a horizontally scrolling strip, in either order. Caller views are added to the
 * strip and dragged, by touch or long click, into cells or back to the strip. Every managed view
 * is registered in viewMap with a DragDropHolder that records its role, so onDrag can send each
 * drop to dropIntoCell or dropOnScroll. An optional DragListener can veto drops and is told of
 * their results. initGrid must run before any view is added, because it creates the map and the
 * slot arrays and clears the listener.
 */
package com.fennebex.androidcontrols;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.fennebex.util.ViewUtils;

import java.util.ArrayList;
import java.util.Hashtable;

public class DragDropViewMA extends LinearLayout implements View.OnDragListener, View.OnLongClickListener, View.OnTouchListener {
    HorizontalScrollView scrollView;
    TableLayout table;
    LinearLayout scrollContent;
    boolean allowNesting = false;
    /**
     * Maps each managed view (the strip content, every cell, every row and every added drag view)
     * to its DragDropHolder; drop handling and drag start look up a view's role here.
     */
    Hashtable viewMap;
    int rowCount = 1, columnCount = 1, dragViewCount=0;
    int cellWidth = 10, cellHeight = 10;
    /**
     * Cell holders indexed as [row][column], filled by initGrid; cellAt and the per-cell setters
     * read the cell view and its enabled flag from here.
     */
    DragDropHolder[][] slots;
    DragDropHolder[] rowSlots;
    /**
     * initGrid resets this to null, so setDragListener has to be called after the grid is built.
     */
    DragListener dropListener;
    Drawable cellBorder = null, overlay=null;

    public DragDropViewMA(Context context) {
        this(context, null);
    }

    public DragDropViewMA(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragDropViewMA(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs, defStyle);
        // first, setup vertical linearlayout
        this.setOrientation(LinearLayout.VERTICAL);
        // setup table
        table = new TableLayout(context);
        table.setMinimumHeight(50);
        table.setStretchAllColumns(true);
        // setup scroller
        scrollView = new HorizontalScrollView(context);
        scrollView.setMinimumHeight(50);
        // setup linear scroll content
        scrollContent = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The strip's LinearLayout fills the scroll view; drag views and dropped views are added
        // to it.
        scrollView.addView(scrollContent, params);
        cellBorder = this.createBorderDrawable();
        // The constructor creates the table and the scroll view but does not attach them;
        // setInverted adds both. Without attributes the flag is false, so the table sits above the
        // strip.
        this.setInverted(attrs != null && attrs.getAttributeBooleanValue("com.fennebex.androidcontrols.DragDropViewMA", "isInverted",false));
    }

    /**
     * Returns the cell view for an in-range position and null otherwise, which callers such as
     * setCellBackground, dropViewAt and animateCell treat as "do nothing".
     */
    private LinearLayout cellAt(int Row, int Column)  {
        if ((Row >= 0 && Row < rowCount) && (Column >= 0 && Column < columnCount)) {
            return  (LinearLayout) slots[Row][Column].view;
        } else return null;
    }

    private void notifyDropFailed(View view) {
        if (dropListener != null) dropListener.DropFailOnTable(view);
    }

    /**
     * Moves dragged into the cell view when the cell is enabled, matches the view's row and column
     * binding, and is empty, unless nesting is on or a swap applies. Every refusal calls
     * DropFailOnTable, and a successful move calls onDropped. dragged must be a registered drag
     * view that currently has a parent.
     */
    private boolean dropIntoCell(View dragged, View view) {
        boolean result =false, swapping=false;
        DragDropHolder parentInfo=null;
        if (dragged != null && view != null) {
            ViewGroup parent = (ViewGroup) dragged.getParent();
            DragDropHolder dropTarget = (DragDropHolder) viewMap.get(view);
            parentInfo = (DragDropHolder) viewMap.get(parent);
            DragDropHolder draggedInfo = (DragDropHolder) viewMap.get(dragged);
            // Only grid cells accept drops here; any other target, such as a row or the strip, is
            // reported as a failed drop.
            if (dropTarget.kind == ViewKind.PlaceHolderInTable) {
                if (dropTarget.enabled) {
                    boolean rowCheck = true, columnCheck=true;
                    // a dragged view bound to a row or column (-1 means any) only fits into matching cells
                    rowCheck = draggedInfo.row == -1 || draggedInfo.row == dropTarget.targetRow;
                    // When the row test fails this is set to true, but the combined test below
                    // still fails, so in effect both row and column must match. For example, row 1
                    // with column -1 fits any cell of row 1.
                    columnCheck = !rowCheck || (draggedInfo.column == -1 || draggedInfo.column == dropTarget.targetColumn);
                    if (rowCheck && columnCheck) {
                        LinearLayout l = (LinearLayout)  view;
                        // SWAPPING: when the cell already has a child, the dragged view comes from another cell
                        // and nesting is off, the two views change places
                        swapping = parentInfo != null && (parentInfo.kind == ViewKind.PlaceHolderInTable && l.getChildCount() > 0 && parentInfo != dropTarget) && !allowNesting;
                        if (!allowNesting && !swapping && l.getChildCount() > 0 ) {
                            notifyDropFailed(view);
                        } else {
                            // With no listener every valid drop is accepted; otherwise confirmDrop
                            // can veto it. It receives the target cell's tag as its state
                            // argument.
                            if (this.dropListener == null || this.dropListener.confirmDrop(dragged, dropTarget.targetRow, dropTarget.targetColumn, getCellTag(dropTarget.targetRow,dropTarget.targetColumn))) {
                                // valid drag
                                parent.removeView(dragged);
                                // we need to move the child to parent on swapping
                                if (swapping) {
                                    View oldChild = l.getChildAt(0);
                                    l.removeView(oldChild);
                                    // The displaced child moves into the cell the dragged view
                                    // came from, which completes the swap.
                                    parent.addView(oldChild);
                                }
                                l.addView(dragged);
                                if (this.dropListener != null) this.dropListener.onDropped(dragged, dropTarget.targetRow, dropTarget.targetColumn, getCellTag(dropTarget.targetRow,dropTarget.targetColumn));
                                result = true;
                            }
                        }
                    } else {
                        notifyDropFailed(view);
                    }
                } else {
                    notifyDropFailed(view);
                }
            } else {
                notifyDropFailed(view);
            }
        }
        return result;
    }

    public void setScrollBackground(Drawable back) {
        ViewUtils.setScrollBarThumb(scrollView, back, true);
    }

    /**
     * Rebuilds the grid and the strip from scratch. Cell width is width / columns and cell height
     * is that width times rowcolumnRatio. For example, 3 rows, 4 columns, ratio 1, width 400,
     * height 600 and no padding give 100x100 cells, a 300 px table and 300 px left for the strip.
     */
    public void initGrid(int rows, int columns, float rowcolumnRatio, int width, int height, boolean nesting) {
        int iSpace = 0, extraPadding=0, tableHeight;

        extraPadding += this.getPaddingBottom();
        extraPadding += this.getPaddingTop();
        // Clears any previously set listener; see the dropListener field.
        dropListener = null;
        Context context = this.getContext();
        this.table.removeAllViews();
        this.scrollContent.removeAllViews();
        this.allowNesting = nesting;
        this.rowCount = rows > 1 ? rows : 1;
        this.columnCount = columns > 1 ? columns : 1;
        // Widths and heights of 50 or less are raised to 50, so the cell width never comes from a
        // smaller size.
        if (width <= 50) width = 50;
        if (height <= 50) height = 50;
        this.cellWidth = width / this.columnCount;
        this.cellHeight = (int) (this.cellWidth * rowcolumnRatio);
        // Space left for the strip after the rows and this view's vertical padding.
        iSpace = height - this.rowCount * this.cellHeight - extraPadding;
        // When less than 50 px remain, the strip keeps 50 px and the table takes the rest. For
        // example, height 320 with 300 px of rows gives iSpace 20, so the table is 270 and the
        // strip 50.
        if (iSpace < 50) {
            tableHeight = height - 50;
            table.setMinimumHeight(tableHeight);
        } else {
            tableHeight = this.rowCount * this.cellHeight;
            table.setMinimumHeight(tableHeight);
        }

        // A fresh map drops every earlier registration, including drag views added before this
        // call.
        viewMap = new Hashtable();
        this.slots = new DragDropHolder[this.rowCount][this.columnCount];
        this.rowSlots = new DragDropHolder[this.rowCount];
        DragDropHolder containerViewInfo = new DragDropHolder(this, ViewKind.ViewScrollBar);
        containerViewInfo.view = this.scrollContent;
        viewMap.put(this.scrollContent, containerViewInfo);
        this.scrollContent.setOnDragListener(this);
        for (int i = 0; i < rowCount; i++) {
            TableRow row = new TableRow(context);
            row.setMinimumHeight(this.cellHeight);
            TableRow.LayoutParams params = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, 1);
            params.height = this.cellHeight;
            for (int j = 0; j < columnCount; j++) {
                LinearLayout newView = new LinearLayout(context);
                newView.setOnDragListener(this);
                DragDropHolder cellInfo = new DragDropHolder(this, ViewKind.PlaceHolderInTable);
                cellInfo.targetRow = i;
                cellInfo.targetColumn = j;
                cellInfo.view = newView;
                viewMap.put(newView, cellInfo);
                slots[i][j] = cellInfo;

                newView.setPadding(0, 0, 0, 0);
                ViewUtils.setBackgroundCompat(newView, this.cellBorder);
                // Zero width with weight 1 shares the row width equally among the cells. The
                // height is cellHeight - 2 plus 1 px margins on each side, so each cell still
                // occupies cellHeight.
                TableRow.LayoutParams cellParam = new TableRow.LayoutParams(0, this.cellHeight - 2, 1);
                cellParam.setMargins(1, 1, 1, 1);
                row.addView(newView, cellParam);
            }
            // create info
            DragDropHolder rowInfo = new DragDropHolder(this, ViewKind.TableRowView);
            rowInfo.view =  row;
            rowInfo.targetRow = i;
            rowSlots[i] = rowInfo;
            viewMap.put(row, rowInfo);
            table.addView(row, params);
        }
        if (iSpace < 50) {

            scrollContent.setMinimumHeight(50);
            scrollView.setMinimumHeight(50);
        } else {
            scrollContent.setMinimumHeight(iSpace);
            scrollView.setMinimumHeight(iSpace);
        }
        // Keeps the strip content at least as wide as the grid width passed in.
        this.scrollContent.setMinimumWidth(width);

    }

    public void setCellBackground(int Row, int Column, Drawable d) {
        // check if valid
        LinearLayout c = cellAt(Row, Column);
        if (c != null) ViewUtils.setBackgroundCompat(c, d);
    }

    public void setCellDroppable(int Row,int Column, boolean enabled) {
        if ((Row >= 0 && Row < rowCount) && (Column >= 0 && Column < columnCount)) {
            slots[Row][Column].enabled = enabled;
        }
    }

    public void setScrollHorizontalEnabled(boolean enabled) {
        this.scrollView.setHorizontalScrollBarEnabled(enabled);
    }

    public void setScrollFadingEnabled(boolean enabled) {
        this.scrollView.setScrollbarFadingEnabled(enabled);
    }

    /**
     * Places a view programmatically under the same rules and listener calls as a user drop. An
     * out-of-range position gives a null cell, so the result is false and no failure is reported.
     */
    public boolean dropViewAt(View view, int Row, int Column) {
        return dropIntoCell(view, cellAt(Row, Column));
    }

    /**
     * Returns the tag of the cell view, or null for an out-of-range position; this is the state
     * value passed to confirmDrop and onDropped.
     */
    public Object getCellTag(int Row, int Column) {
        Object result = null;
        if ((Row >= 0 && Row < rowCount) && (Column >= 0 && Column < columnCount)) {
            if (slots[Row][Column] != null && slots[Row][Column].view != null) result = slots[Row][Column].view.getTag();
        }
        return result;
    }

    /**
     * Like setCellDroppable, but also skips slots that were never filled.
     */
    public void setCellDroppableIfPresent(int Row, int Column, boolean enabled) {
        if ((Row >= 0 && Row < rowCount) && (Column >= 0 && Column < columnCount)) {
            if (slots[Row][Column] != null) slots[Row][Column].enabled = enabled;
        }
    }

    /**
     * The default cell background is an unfilled rectangle drawn with a 1 px red stroke.
     */
    Drawable createBorderDrawable() {
        ShapeDrawable border = new ShapeDrawable(new RectShape());
        border.setPadding(0, 0, 0, 0);
        Paint p = border.getPaint();
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1.0f);
        p.setColor(Color.RED);
        return border;
    }

    /**
     * Returns null, not an empty list, when the cell is out of range or has no children.
     */
    public ArrayList getChildrenAt(int Row, int Column) {
        ArrayList result = null;
        LinearLayout l = cellAt(Row, Column);
        int count = (l != null) ? l.getChildCount() : 0;
        if (count > 0) {
            result = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                result.add(l.getChildAt(i));
            }
        }
        return result;
    }

    public void setInnerScrollStyle(int style) {
        this.scrollView.setScrollBarStyle(style);
    }

    /**
     * Detaches or reattaches the listener that matches the trigger recorded at addDragView. Views
     * that are unregistered or were added with DragTrigger.None are left unchanged.
     */
    public void setDragEnabled(View v, boolean enabled) {
        if (v != null) {
            DragDropHolder obj = (DragDropHolder) viewMap.get(v);
            if (obj != null) {
                if (!enabled) {
                    if (obj.trigger == DragTrigger.OnTouch) {
                        v.setOnTouchListener(null);
                    } else
                    if (obj.trigger == DragTrigger.OnLongClick) {
                        v.setOnLongClickListener(null);
                    }
                } else {
                    if (obj.trigger == DragTrigger.OnTouch) {
                        v.setOnTouchListener(this);
                    } else
                    if (obj.trigger == DragTrigger.OnLongClick) {
                        v.setOnLongClickListener(this);
                    }
                }
            }
        }
    }

    /**
     * Registers a view as draggable and appends it to the strip; a view that is already registered
     * is ignored. Row or Column of -1 leaves that axis unrestricted for dropIntoCell.
     */
    public void addDragView(View view, int Row, int Column, int GravityValue, double Width, double Height, DragTrigger trigger) {
        if (view != null && !viewMap.containsKey(view)) {
            // create dragobject
            DragDropHolder dragInfo = new DragDropHolder(this, ViewKind.DragDropView);
            dragInfo.row = Row;
            dragInfo.column = Column;
            dragInfo.view = view;
            dragInfo.trigger = DragTrigger.None;
            if (trigger == DragTrigger.OnTouch) {
                view.setOnTouchListener(this);
                dragInfo.trigger = DragTrigger.OnTouch;
            } else if (trigger == DragTrigger.OnLongClick) {
                view.setOnLongClickListener(this);
                dragInfo.trigger = DragTrigger.OnLongClick;
            }
            LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Width and Height are multiples of the cell size. For example, Width 1.5 with a 100
            // px cell width gives 150 px.
            p.height = (int) (this.cellHeight * Height);
            p.width = (int) (this.cellWidth * Width);
            p.gravity = GravityValue;
            this.scrollContent.addView(view, p);
            dragViewCount ++;
            viewMap.put(view, dragInfo);
        }
    }

    public void setCellBorder(Drawable d) {
        cellBorder = d;
        // Reads every slot, so it expects initGrid to have built them.
        for(int i=0; i < rowCount; i++) for(int j=0; j < columnCount; j++) {
            LinearLayout c = (LinearLayout) this.slots[i][j].view;
            if (c != null) ViewUtils.setBackgroundCompat(c, d);
        }
    }

    /**
     * Turning this off removes the strip's drag listener, so it no longer receives drops, and also
     * blocks drags starting from the strip (see beginDrag).
     */
    public void setScrollDropEnabled(boolean allowed) {
        DragDropHolder info = (DragDropHolder) viewMap.get(this.scrollContent);
        if (info != null && info.kind == ViewKind.ViewScrollBar) {
            info.enabled = allowed;
            if (allowed) {
                scrollContent.setOnDragListener(this);
            } else {
                scrollContent.setOnDragListener(null);
            }
        }
    }

    /**
     * Moves the view to the end of the strip unless canDrop vetoes it; a view already in the strip
     * is moved to its end. The view must currently have a parent.
     */
    public boolean dropOnScroll(View view) {
        boolean result = false;

        if (view != null && (dropListener == null || dropListener.canDrop(view))) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
            this.scrollContent.addView(view);
            if (this.dropListener != null) this.dropListener.ViewDropOnScrollFinished(view);
            result = true;
        }
        return result;
    }

    public View getScrollChildAt(int Index) {
        View result = null;
        if (Index >= 0 && Index < scrollContent.getChildCount()) {
            result = scrollContent.getChildAt(Index);
        }
        return result;
    }

    /**
     * Both children are removed and re-added, so the method can be called repeatedly to flip the
     * order. When inverted, the strip comes first (on top).
     */
    public void setInverted(boolean flag) {
        TableLayout.LayoutParams p = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams p2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        this.removeView(this.table);
        this.removeView(this.scrollView);
        if (!flag) {
            this.addView(this.table, p);
            this.addView(this.scrollView,p2);
        } else {
            this.addView(this.scrollView, p2);
            this.addView(this.table, p);
        }
        this.table.setStretchAllColumns(true);

    }

    /**
     * Only views registered as drag views are detached and forgotten; cells, rows and the strip
     * are ignored.
     */
    public void removeDragView(View view) {
        if (view != null) {
            DragDropHolder info = (DragDropHolder) viewMap.get(view);
            if (info != null && info.kind == ViewKind.DragDropView) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) parent.removeView(view);
                viewMap.remove(view);
            }
        }
    }

    public void animateCell(Animation anim, int Row, int Column) {
        View target = cellAt(Row, Column);
        if (target != null &&  anim!=null) {
            target.startAnimation(anim);
        }
    }
    /**
     * Starts a system drag for a registered drag view unless its current container (a cell or the
     * strip) is disabled. The view itself is the local state that onDrag reads back with
     * getLocalState.
     */
    boolean beginDrag(View v) {
        boolean result = true;
        DragDropHolder obj = (DragDropHolder)viewMap.get(v);
        if (obj != null && obj.kind == ViewKind.DragDropView) {
            ViewParent parent = v.getParent();
            if (parent != null) {
                DragDropHolder info = (DragDropHolder) viewMap.get(parent);
                if (info != null && (info.kind == ViewKind.PlaceHolderInTable || info.kind == ViewKind.ViewScrollBar) && !info.enabled) {
                    return false;
                }
            }
            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), v, 0);
        } else {
            result = false;
        }
        return result;
    }

    public void setDragListener(DragListener listener) {
        this.dropListener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        return beginDrag(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only the initial touch starts a drag; returning true from it consumes the touch, and
        // later touch events are not consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // monitor the views which allow drag
            return beginDrag(v);
        }
        else return false;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning true for the other drag actions, including the drag start, keeps this listener
        // receiving events for the drag.
        boolean result = true;
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // handle the drop event
                View dragged = (View) event.getLocalState();
                DragDropHolder target = (DragDropHolder) viewMap.get(v);
                // Every drop on a view other than a cell goes to the strip.
                if (target.kind == ViewKind.PlaceHolderInTable) {
                    result = this.dropIntoCell(dragged, v);
                } else {
                    result = this.dropOnScroll(dragged);
                }
                break;
        }
        return result;
    }
}
