/*
 * Pairs two check kinds with fixed int codes 1 and 2, read through getValue.
 */
package com.fennebex.letslearnutil;

public enum CheckCode {
	TTS_DATA_CHECK(1),
	PLAY_SCREEN_SCTIVITY_CHECK(2);	
	
	private CheckCode(int value) {
		this.value = value;		
	}
	
	public int getValue() {
		return this.value;
	}
	private int value;
}
