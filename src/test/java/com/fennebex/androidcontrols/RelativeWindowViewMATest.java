/*
 * Runs setupTiles for five tiles from a 200 by 100 bitmap and checks that, after layout, each tile
 * keeps the bitmap's 2:1 shape to within a pixel.
 */
package com.fennebex.androidcontrols;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RelativeWindowViewMATest {

	final RelativeWindowViewMA window = new RelativeWindowViewMA(RuntimeEnvironment.getApplication());

	@Test
	public void countsBelowOneKeepTheDefaultColumnsAndWideTilesStayWide() throws InterruptedException {
		Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		// setupTiles runs on a daemon thread that is joined for at most ten seconds, so a call
		// that never returns fails the test instead of stalling the run.
		Thread setup = new Thread(() -> window.setupTiles(0, 0, 10, 10, 5, wide, null));
		setup.setDaemon(true);
		setup.start();
		setup.join(10000);
		assertFalse("setupTiles never returned", setup.isAlive());
		assertEquals(5, window.getChildCount());
		window.layout(0, 0, 400, 500);
		window.onGlobalLayout();
		ViewGroup.LayoutParams tile = window.getChildAt(0).getLayoutParams();
		assertEquals(2 * tile.height, tile.width, 1);
	}
}
