/*
 * Names the sound effects passed to SoundManager.playSound, each holding a fixed index from 1 to
 * 5.
 */
package com.fennebex.letslearnutil;

public enum SoundEffect 
{	
	SndCorrect(1),
	SndWrong(2),
	SndApplause(3),
	SndBeep(4),
	SndEat(5);
	
	private int soundIndex = 0;
	
	private SoundEffect(int soundIndex) {
		this.soundIndex = soundIndex;
	}
}
