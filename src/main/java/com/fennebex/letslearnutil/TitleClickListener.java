/*
 * Opens the activity's help when its title animation view is clicked; the identity check ignores
 * any other view.
 */
package com.fennebex.letslearnutil;

import android.view.View;

class TitleClickListener implements View.OnClickListener {

	final BaseActivity outer;
	
	TitleClickListener(BaseActivity outer)
	{
		this.outer = outer;
	}
	
	@Override
	public void onClick(View view) {
		if(outer.titleGif == view)
    	{
    		outer.showHelp();
    	}
	}
}
