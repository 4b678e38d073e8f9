/*
 * Fills a RelativeLayout with ImageView tiles showing one bitmap, arranged in columns whose
 * heights vary between a minimum and maximum count. Each tile gets a generated id, and RIGHT_OF
 * and BELOW rules chain the columns and the tiles within them. After the first global layout,
 * every tile is sized so that maxCount tiles fit vertically while keeping the bitmap's aspect
 * ratio. replaceTile then swaps tiles, in order, for caller views that keep the tile's id and
 * layout rules.
 */
package com.fennebex.androidcontrols;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fennebex.util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Fills the layout with columns of image tiles; each tile can later be replaced by another view.
 */
public class RelativeWindowViewMA extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    Bitmap tileBitmap = null;
    /**
     * Inclusive range of tiles per column; maxCount also sets the tile height in onGlobalLayout.
     */
    int minCount=2, maxCount=3;
    /**
     * edgeMargin is only used when sizing tiles, as space kept at the top and bottom.
     */
    int tileCount=10, edgeMargin=20;
    int topGap =15, leftGap=15;
    /**
     * tiles is null until setupTiles creates tiles, and replaceTile and onGlobalLayout iterate it.
     */
    List tiles=null; // List<RelativeWindowHolder>

    public RelativeWindowViewMA(Context context) {
        super(context);
    }

    public RelativeWindowViewMA(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeWindowViewMA(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * create a collection of imageviews grouped in columns. each column starts right of the last tile of the previous one
     */
    public void setupTiles(int countA, int countB, int topMargin, int leftMargin,  int amount, Bitmap bitmap, int[] countArray) {

        // After this swap countA is the larger count and countB the smaller.
        if (countB >= countA) {
            int temp = countB;
            countB = countA;
            countA = temp;
        }
        this.tileBitmap = bitmap;
        // Arguments below 1 (or below 0 for margins and amount) keep the values stored from
        // earlier calls or the field defaults.
        this.minCount = countB < 1 ? minCount  : countB;
        this.maxCount = countA < 1 ? this.maxCount : countA;
        this.topGap = topMargin < 0 ? topGap : topMargin;
        this.leftGap = leftMargin < 0 ? leftGap : leftMargin;
        this.tileCount = amount < 0 ? this.tileCount : amount;
        // With both counts below 1 the columns take the stored sizes.
        if (countA < 1) {
            countA = this.maxCount;
            countB = this.minCount;
        }

          if (this.tileCount > 0) {
              tiles = new ArrayList();
              Random r = new Random();
              int i=0, counter=0, n=0;
              View previous = null;
              Context c = this.getContext();
              while (i < this.tileCount) {

                  if (countArray == null) {
                    // Picks a column height in countB..countA inclusive; for example, 2 and 3 give
                    // nextInt(2) + 2.
                    counter = r.nextInt(countA-countB + 1) + countB;
                  } else {
                      // let us use the countarray
                      if (n >= countArray.length){
                          n = 0;
                      }
                      counter = countArray[n];
                      // Only non-positive entries are raised to countB; small positive ones stay.
                      // For example, with countB 2, countA 3 and array {1, 5}, columns come out 1,
                      // 3, 1, 3, and so on.
                      if (counter <= 0) {
                          counter = countB;
                      } else if (counter > countA){
                          counter = countA;
                      }
                      n++;
                  }
                  // adjust counter to fit tilecount when exceeded
                  if (counter + i > this.tileCount) {
                      counter = this.tileCount - i;
                  }
                  // Reset per column, so the first tile of each column carries no BELOW rule and
                  // starts at the top.
                  View child = null;
                  for (int j=0; j < counter ;j++) {
                      ImageView tile = new ImageView(c);
                      tile.setImageBitmap(tileBitmap);
                      tile.setScaleType(ImageView.ScaleType.FIT_XY);
                      // Rules refer to views by id, so every tile needs a unique one.
                      tile.setId(ViewUtils.generateViewId());


                      LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                      params.leftMargin = this.leftGap;
                      params.topMargin = this.topGap;
                      // Every tile in a column sits right of the previous column's last tile, and
                      // below the tile above it.
                      if (previous != null) params.addRule(RIGHT_OF, previous.getId());
                      if (child != null) params.addRule(BELOW, child.getId());
                      this.addView(tile, params);
                      RelativeWindowHolder tileInfo = new RelativeWindowHolder(this);
                      tileInfo.view = tile;
                      tileInfo.visible = true;
                      tiles.add(tileInfo);

                      if (j == counter-1) {
                        // the next column starts right of the last tile of this one
                        previous = tile;
                      }
                      child = tile;
                      i++;
                  }
              }
              // Tile sizes depend on this layout's final height, so sizing waits for the next
              // global layout.
              this.getViewTreeObserver().addOnGlobalLayoutListener(this);
          }
    }

    /**
     * replace the first still visible tile with a new view
     * @param view
     */
    public void replaceTile(View view) {
        // Replaces the first tile that is still visible. The loop continues after a replacement,
        // but the next visible tile finds the view already parented here and returns, so at most
        // one tile changes per call. A view that is already a child changes nothing.
        if (view != null ) {
              for(
                    Iterator iterator = tiles.iterator();
                    iterator.hasNext();
                    ) {
                    RelativeWindowHolder tile = (RelativeWindowHolder) iterator.next();
                    if (tile.visible) {
                        if (view.getParent() != this){
                            LayoutParams params = (LayoutParams) tile.view.getLayoutParams();
                            int index = this.indexOfChild(tile.view);
                            this.removeView(tile.view);
                            // Reusing the tile's id and layout params keeps the neighbours'
                            // RIGHT_OF and BELOW rules pointing at this position.
                            view.setId(tile.view.getId());
                            view.setLayoutParams(params);
                            this.addView(view,index);
                            tile.visible = false;
                            tile.view = view;
                            continue;
                        }
                        return;
                    }
              }

        }
    }

    /**
     * sizes every tile once the layout is known
     */
    @Override
    public void onGlobalLayout() {
        // The listener removes itself, so sizing happens once per setupTiles call.
        this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // For example, an 800 px height with no padding, edgeMargin 20, maxCount 3 and topGap 15
        // gives (800 - 40) / 3 - 15 = 238.33, so tiles are 238 px tall.
        float height = ((float) (this.getHeight() - this.getPaddingBottom() - this.getPaddingTop()) - this.edgeMargin * 2) / this.maxCount - this.topGap;
        // Width follows the bitmap's aspect ratio; a 200x100 bitmap gives 2 x 238.33, or 476 px.
        // Without a bitmap the tiles are square.
        float width = this.tileBitmap != null ? (float) tileBitmap.getWidth() / tileBitmap.getHeight() * height : height;
        LayoutParams params;
        for(
              Iterator iterator = tiles.iterator();
              iterator.hasNext();
            ) {
              RelativeWindowHolder tile = (RelativeWindowHolder) iterator.next();
              params = (LayoutParams) tile.view.getLayoutParams();
              params.height = (int)height;
              params.width = (int)width;
              tile.view.setLayoutParams(params);
        }
    }
}
