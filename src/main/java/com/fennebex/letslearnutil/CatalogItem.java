package com.fennebex.letslearnutil;

import android.content.pm.ActivityInfo;

/**
 * Registry entry for one activity. locked and activityInfo are filled in by getAvailableItems.
 */
class CatalogItem {

	String className = "";
	int iconResId = 0;	 
	boolean locked = true; // Unless we are allowed we cannot let users access it.
	String sku = "";
	ActivityInfo activityInfo = null;	
	
	public CatalogItem(String className, int iconResId, String sku)
	{
		this.className = className;
		this.iconResId = iconResId;
		this.sku = sku;
	}
}
