/*
 * Plays animated GIFs decoded into android.graphics.Movie objects, keeping several under caller
 * keys with one optional default. onMeasure scales every movie to fit the measure spec, and
 * onLayout centres each one. onDraw picks the frame from elapsed uptime, switches to the default
 * after a limited loop count, and requests the next frame itself while the view is visible.
 * playMovie chooses the current movie and restarts its clock.
 */
package com.fennebex.androidcontrols;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

public class GifMovieViewMA extends View {
	/** current frame start time */
    private long startTime = 0;
    /**
     * Offset in ms within the current movie; a stopped view redraws this frame without advancing
     * it.
     */
    private int frameTime = 0;
    /**
     * When true, onDraw redraws frameTime and schedules no further frames.
     */
    private volatile boolean stopped = false;
    /**
     * Gates invalidateIfVisible, so the self-scheduled redraw loop stops while hidden and resumes
     * when one of the visibility callbacks sets it again.
     */
    private boolean visible = true;
    /**
     * Key to GifMovieHolder; a key that is added again replaces the earlier holder.
     */
    HashMap movies = new HashMap();
    GifMovieHolder current = null, defaultMovie = null;

    public GifMovieViewMA(Context context) {
        this(context, null);
    }

    public GifMovieViewMA(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public GifMovieViewMA(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
     // draw on a software layer
        initLayer(context,attrs, defStyle);


    }
    @SuppressLint("NewApi")
	private void initLayer(Context context, AttributeSet attrs, int defStyle) {
        // setLayerType is only available from API level 11, so older versions keep their default
        // drawing path.
        if (Build.VERSION.SDK_INT >= 11) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Callers must ensure current is not null.
     */
    private void drawFrame(Canvas canvas, int timeOffset) {
        current.movie.setTime(timeOffset);
        // The canvas is scaled, so the position is divided by the scale to land at left and top in
        // view pixels.
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.scale(current.scale,current.scale);
        current.movie.draw(canvas, current.left / current.scale, current.top / current.scale);
        canvas.restore();
    }

    @SuppressLint("NewApi")
	private void invalidateIfVisible() {
    	if (visible) {
            if (Build.VERSION.SDK_INT >= 16) {
                // From API level 16 the redraw is posted for the next animation frame; older
                // versions invalidate directly.
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }
    /**
     * A stream that cannot be decoded yields a null Movie, which addMovie then ignores.
     */
    public void addMovieStream(InputStream stream, Object key, int loopCount, boolean defaulted) {
    	if (stream != null)
    		this.addMovie(Movie.decodeStream(stream), key, loopCount, defaulted);
    }
    /**
     * If loopCount is greater than zero, the view switches to the default movie after that many loops;
     * otherwise the movie loops forever.
     */
    public void addMovie(Movie movie, Object key, int loopCount, boolean defaulted) {
    	if (movie != null) {
	    	GifMovieHolder info = new GifMovieHolder(this);
	    	info.movie = movie;
	    	// Movies that report no duration get 1000 ms, which keeps the divisions in onDraw away
	    	// from zero.
	    	info.duration =  movie.duration();
	    	if (info.duration <= 0) info.duration = 1000;
	    	info.loopCount = loopCount;
	    	movies.put(key, info);
	    	if (defaulted) {
	    		defaultMovie = info;
	    		// A default movie becomes current only when nothing else is set, so a later
	    		// default does not interrupt playback.
	    		if (current == null) current = info;
	    	}
    	}
    }

    /**
     * An unknown key sets current to null, so nothing is drawn until another movie is played. The
     * clock and frame offset restart from zero.
     */
    public void playMovie(Object key) {
    	try {
	    	current = (GifMovieHolder)movies.get(key);
	    	startTime = SystemClock.uptimeMillis();
	    	frameTime = 0;
	    	this.requestLayout();
    	} catch (Exception ex) {
    		Log.e("StartMovieMA", ex.getLocalizedMessage());
    	}
    }
    
    public boolean isStopped() {
    	return stopped;
    }

    @Override
	protected void onDraw(Canvas canvas) {
        if (current != null) {
            if (!this.isStopped()) {
                long now = SystemClock.uptimeMillis();
                // A start time of 0 means the clock has not started yet, as for a default movie
                // set by addMovie, so the first draw starts it.
                if (startTime == 0) {
                	this.startTime = now;
                }
                // has exceeded loop
                boolean exceedLoop = current.loopCount > 0 && (now - startTime) / current.duration >= current.loopCount;
                if (!exceedLoop) {
                	frameTime = (int) ((now - startTime) % current.duration);
                	this.drawFrame(canvas, frameTime);
                } else {
                	// let's check if defaultmovie is found, and current is not defaultMovie
                	if (defaultMovie != null && current != defaultMovie) {
                		current = this.defaultMovie;
                		this.startTime = now;
                		this.frameTime = 0;
                		this.drawFrame(canvas, 0);
                	} else {
                		// let's draw the current
                		this.drawFrame(canvas, 0);
                	}
                }
                invalidateIfVisible();
            } else {
            	this.drawFrame(canvas, frameTime);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        GifMovieHolder holder;
        for(
		  Iterator iterator = movies.values().iterator();
		  iterator.hasNext();
		) {
		  holder = (GifMovieHolder) iterator.next();
		  // width and height are the scaled size from onMeasure; these centre the movie.
		  holder.left = (getWidth() - holder.width) / 2.0f;
	      holder.top = (getHeight() - holder.height) / 2.0f;
		}
        // Visibility is refreshed on each layout, alongside the positions computed above.
        visible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	int maxWidth = 0, maxHeight=0;
        if (movies.size() > 0) {
        	GifMovieHolder holder;
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
            int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
            for(
			  Iterator iterator = movies.values().iterator();
			  iterator.hasNext();
			) {
			  holder = (GifMovieHolder) iterator.next();
			  int movieWidth = holder.movie.width();
			  int movieHeight = holder.movie.height();
			  float scaleW = 1;
		      float scaleH = 1;
              if (widthMode != MeasureSpec.UNSPECIFIED) {
                  scaleW = (float) movieWidth / desiredWidth;
              }
              if (heightMode != MeasureSpec.UNSPECIFIED) {
                  scaleH = (float) movieHeight / desiredHeight;
              }
              // Scale fits the movie inside the available size, enlarging or shrinking it. For
              // example, a 200x100 movie in a 400x400 spec gives ratios 0.5 and 0.25, so the scale
              // is 2 and the result is 400x200. An UNSPECIFIED mode keeps a ratio of 1.
              holder.scale = 1 / Math.max(scaleW, scaleH);
              holder.width = (int)(movieWidth * holder.scale);
              holder.height = (int)(movieHeight * holder.scale);
              if (maxWidth < holder.width)  maxWidth=holder.width;
              if (maxHeight < holder.height) maxHeight=holder.height;
			}
            // The view takes the largest scaled width and height among all movies, not just the
            // current one.
            setMeasuredDimension(maxWidth, maxHeight);
        } else {
        	setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @SuppressLint("NewApi")
	@Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Turning the screen back on restarts the redraw loop through invalidateIfVisible.
        visible = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @SuppressLint("NewApi")
	@Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }
}
