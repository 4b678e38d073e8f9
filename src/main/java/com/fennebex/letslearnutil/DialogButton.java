/*
 * Button choices for BaseActivity.showDialog, which acts only on PlayAgain left and MoveBack
 * right.
 */
package com.fennebex.letslearnutil;

public enum DialogButton {
	None(0),
	MoveBack(1),
	PlayAgain(2);
	
	private DialogButton(int value){
		this.value = value;
	}
	
	private int value;
}
