/*
 * A drag-and-drop shape sorting game. onCreate keeps the catalog pictures that have a cube,
 * cylinder, cone or circle shape, shuffles them and draws one box per shape in a 1 by 4 grid. Each
 * startNewRound adds the next picture as a draggable image targeted at its shape's cell. The drag
 * view reports back through the DragListener methods. A successful drop fades the image, locks it
 * and scores a correct answer; a failed drop shakes it and scores a wrong one.
 */
package com.fennebex.letslearnutil;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennebex.androidcontrols.DragDropViewMA;
import com.fennebex.androidcontrols.DragListener;
import com.fennebex.androidcontrols.DragTrigger;
import com.fennebex.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeMatchingActivity extends BaseActivity implements DragListener
{
	DragDropViewMA dragDropView;
	LinearLayout rootLayout;
	/**
	 * Raw list of PictureItem entries; shapeIndex is the position of the next one to show.
	 */
	List shapes = null;
	int shapeIndex = -1;
	Animation fadeOutAnim;
	Animation fadeInAnim;
	
	@Override
	protected void initTitleBar() 
	{
		super.initTitleBar();
		
		rootLayout = (LinearLayout) findViewById(ViewIds.llyMain);
		dragDropView = (DragDropViewMA) findViewById(ViewIds.dragDropView);
	}
	
	/**
	 * Both checks accept every drop, leaving onDropped and DropFailOnTable to report the result.
	 */
	@Override
	public boolean canDrop(View dragView) 
	{
		return true;
	}

	@Override
	public boolean confirmDrop(View dragView, int row, int column, Object dragData) 
	{
		return true;
	}

	@Override
	public void onDropped(View dragView, int row, int column, Object dragData) 
	{
		dragView.startAnimation(fadeOutAnim);
		dragDropView.setDragEnabled(dragView, false);
		onCorrectAnswer();
	}

	@Override
	public void DropFailOnTable(View dragView) 
	{
		dragView.startAnimation(sharedResources.shakeAnimation);
		onWrongAnswer();
	}

	@Override
	public void ViewDropOnScrollFinished(View dragView) 
	{
	}
	
	@Override
	protected void startNewRound() 
	{
		int row = -1;
		int column = 0;
		
		super.startNewRound();
		
		if (shapeIndex < 0)
		{
			shapeIndex = 0;
		}
		
		int size = shapes.size();
		
		// Once every picture has been shown, the list is reshuffled and restarted. With three
		// shapes the rounds use indices 0, 1, 2, then reshuffle and use 0 again. If shapes is
		// empty, the get below throws IndexOutOfBoundsException.
		if (shapeIndex > size - 1)
		{
			Collections.shuffle(shapes);
			shapeIndex = 0;
		}
		
		PictureItem p = (PictureItem) shapes.get(shapeIndex);
		
		ImageView iv = new ImageView(this);
		Bitmap b = sharedResources.pictureCatalog.loadBitmap(p);
		iv.setImageBitmap(b);
		
		// Target cell of the matching shape box
		if (p.hasShape("Cube"))
			row = 0;
		else if (p.hasShape("Cylinder"))
		{
			row = 0;
			column = 1;
		}
		else if (p.hasShape("Cone"))
		{
			row = 0;
			column = 2;
		}
		else if (p.hasShape("Circle"))
		{
			row = 0;
			column = 3;
		}
		else
			column = -1;
		
		// The checks run in the order Cube, Cylinder, Cone, Circle, so a picture with several
		// shapes goes to the first match. Columns 0 to 3 match the box backgrounds set in
		// onCreate, and a picture with none of these shapes gets row -1 and column -1.
		dragDropView.addDragView(iv, row, column, Gravity.CENTER, 1, 1, DragTrigger.OnTouch);
		
		shapeIndex++;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.llu_activity_shape_matching);
		answered = true;
		
		initTitleBar();
		setMediumTextRes(titleView, StringIds.llu_title_activity_shape_matching);
		setHelpText(StringIds.llu_help_activity_shape_matching);
		
		fadeOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), AnimationIds.llu_alpha);
		fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(), AnimationIds.llu_fadein);
		
		Point p = ViewUtils.getDisplaySize(this);

        dragDropView.setInverted(true);

		// The grid height leaves out the title bar so the boxes fit below it.
		dragDropView.initGrid(1, 4, 1.7f, p.x, p.y - titleBarHeight, true);
		
		dragDropView.setDragListener(this);
		
		// shapes must be filled before the startNewRound call below, which reads it.
		shapes = new ArrayList();
		
		ArrayList<PictureItem> pictures = sharedResources.pictureCatalog.pictures;
				
		for (PictureItem item : pictures)
		{
			if (item.hasShape("Cube") || item.hasShape("Cylinder") || item.hasShape("Circle") || item.hasShape("Cone"))
				shapes.add(item);
		}
		
		Collections.shuffle(shapes);
		
		dragDropView.setCellBackground(0, 0, getResources().getDrawable(DrawableIds.llu_cube_box));
		dragDropView.setCellBackground(0, 1, getResources().getDrawable(DrawableIds.llu_cylinder_box));
		dragDropView.setCellBackground(0, 2, getResources().getDrawable(DrawableIds.llu_cone_box));
		dragDropView.setCellBackground(0, 3, getResources().getDrawable(DrawableIds.llu_circle_box));
		
        startNewRound();
	}
}
