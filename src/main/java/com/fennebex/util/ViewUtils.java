/*
 * Static helpers for views: unique view ids, asset bitmaps, display size, backgrounds and
 * scrollbar thumbs. Three of them branch on Build.VERSION.SDK_INT, using the newer framework call
 * when present and an older path otherwise. A null view, activity, context or asset manager makes
 * a helper return null or do nothing.
 */
package com.fennebex.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {

	/**
	 * Counter used only below API 17, separate from the framework counter used on newer levels.
	 */
	private static final AtomicInteger nextViewId = new AtomicInteger(1);
	
	@SuppressLint("NewApi")
	public static int generateViewId() {
		
		int result = 0;
		
		if (Build.VERSION.SDK_INT < 17) {
            // Compare-and-set retry: if another thread changed the counter between get and
            // compareAndSet, the loop reads again, so concurrent callers each take a distinct step
            // of the counter.
            for (; ;) {
                result = nextViewId.get();
                int newValue = result + 1; 
                // Ids stay in 1..0x00FFFFFF: once 0x00FFFFFF is handed out the counter wraps to 1.
                if (newValue > 0x00ffffff) 
                	newValue = 1; // Roll over to 1, not 0.
                
                if (nextViewId.compareAndSet(result, newValue)) {
                    break;
                }
            }
		}
		else {
			result = View.generateViewId();
		}		
		return result;
	}
	
	public static Bitmap loadBitmap(Context context, String fileName) {
		
		return (context == null) ? null : loadBitmap(context.getAssets(), fileName);
	}	
	
	/**
	 * Returns null for a null manager or blank name; an IOException from open is logged and null
	 * returned, and decodeStream also gives null for undecodable data. The stream is closed in
	 * finally once opened.
	 */
	public static Bitmap loadBitmap(AssetManager assets, String fileName) {
		
		InputStream stream = null;
		Bitmap      result = null;		
		
		if ((assets == null) || Strings.isBlank(fileName)) {
			return null;
		}
		try {
			stream = assets.open(fileName);
			result = BitmapFactory.decodeStream(stream);
		}
		catch (IOException e) {
			Logger.logException(e);
			Logger.logMessage("Could not load bitmap from file " + fileName);
		}
		finally {
			try {
				if (stream != null) stream.close();
			} catch (IOException e) {}
		}
		return result;
	}	
	
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static Point getDisplaySize(Activity activity) {
		 
		if (activity == null) return null;
		
		Point result = new Point();
		
		// Below API 13 the deprecated Display width and height getters are used; later levels fill
		// the Point through getSize.
		if (Build.VERSION.SDK_INT < 13) {
			result.x = activity.getWindowManager().getDefaultDisplay().getWidth();
			result.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		} 
		else {
			activity.getWindowManager().getDefaultDisplay().getSize(result);
		}
		return result;
	}	

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static void setBackgroundCompat(View view, Drawable drawable) {
		 
		if (view != null) {
			// setBackground exists from API 16; older levels use the deprecated
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT < 16) {
				view.setBackgroundDrawable(drawable);
			} 
			else {
				view.setBackground(drawable);
			}
		}
	}
	
	/**
	 * Reaches framework internals by reflection: View's mScrollCache field, its scrollBar field,
	 * then the scrollbar's setHorizontalThumbDrawable or setVerticalThumbDrawable, invoked with
	 * drawable. Any exception on the way, such as a missing member or a still-null scroll cache,
	 * is printed and the thumb is left as it was.
	 */
	public static void setScrollBarThumb(View view, Drawable drawable, boolean horizontal) {
		
		if (view == null)  return;
		
		try {
		    String fieldName  = "mScrollCache";
		    String methodName = "setHorizontalThumbDrawable";
		    
		    if (horizontal == false) {
		    	methodName = "setVerticalThumbDrawable";
		    }
		    
		    Field scrollCacheField = View.class.getDeclaredField(fieldName);
	
		    if (scrollCacheField != null) {
		        // setAccessible is needed because the field is not public on View.
		        scrollCacheField.setAccessible(true);
		        Object scrollCache = scrollCacheField.get(view);
		        
		        Field scrollBarField = scrollCache.getClass().getDeclaredField("scrollBar");
	
		        if (scrollBarField != null) {
		            scrollBarField.setAccessible(true);
		            Object scrollBar = scrollBarField.get(scrollCache);
		            
		            Method scrollMethod = scrollBar.getClass().getDeclaredMethod(methodName, Drawable.class);
		            
		            if (scrollMethod != null) {
		            	scrollMethod.setAccessible(true);
		                scrollMethod.invoke(scrollBar, drawable);
		            }
		        }
		    }
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}	
}
