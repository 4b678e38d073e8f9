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
    float pivotX=0, pivotY=0, angle=0, speed=0;
    long startTime=-1;

    public MeterHand(AnalogMeterMA meter, Path p, float px, float py) {
        this.meter = meter;
        this.path = p;
        this.pivotX = px;
        this.pivotY = py;
    }
}
