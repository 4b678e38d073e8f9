/*
 * Plays one SoundPool sample by id at equal left and right volume.
 */
package com.fennebex.util;

import android.media.SoundPool;

public class SoundClip implements Sound {

	int       soundId = 0;
	SoundPool soundPool = null;
	
	public SoundClip(SoundPool pool, int id) {
		
		this.soundId = id;
		soundPool = pool;
	}

	@Override
	public void play(float volume) {
		
		if (soundPool != null) {
			// Priority 0, loop 0 plays once, and rate 1 is normal speed.
			soundPool.play(soundId, volume, volume, 0, 0, 1);
		}
	}
}
