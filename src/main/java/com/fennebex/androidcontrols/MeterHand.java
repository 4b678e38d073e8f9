package com.fennebex.androidcontrols;

import android.graphics.Path;

/**
 * holds the path, pivot and motion state of one hand of an AnalogMeterMA
 */
public class MeterHand {
    /**
     * The owning meter is fixed at construction.
     */
    final AnalogMeterMA meter;
    Path path=null;
    float value=0, target=0, velocity=0, acceleration=0;
    long startTime=-1;

    public MeterHand(AnalogMeterMA meter, Path p, float value, float target) {
        this.meter = meter;
        this.path = p;
        this.value = value;
        this.target = target;
    }
}
