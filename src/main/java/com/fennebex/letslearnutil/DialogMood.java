/*
 * Chooses the image in BaseActivity.showDialog: None removes it, the others set different
 * drawables.
 */
package com.fennebex.letslearnutil;

public enum DialogMood {
	None(0),
	Happy(1),
	NotHappy(2);
	
	private DialogMood(int value){
		this.value = value;
	}
	
	private int value;
}
