/*
 * Robolectric tests of AnalogMeterMA, driven through addNeedle, setScale and setValue, reading
 * each hand from the needles map. setValue moves only a hand's target, clamped to the scale, and
 * value keeps what setScale gave it. setScale puts value and target on its start value, or on the
 * scale's middle when that value lies outside the scale.
 */
package com.fennebex.androidcontrols;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AnalogMeterMATest {

	final AnalogMeterMA meter = new AnalogMeterMA(RuntimeEnvironment.getApplication());

	@Test
	public void setValueClampsTheTargetToTheScaleAndIgnoresUnknownHands() {
		meter.addNeedle("hour", HandType.HourHand);
		meter.setScale(10, 5, 10, 2, 40);
		MeterHand hand = meter.needles.get("hour");
		assertEquals(40, hand.value, 0);
		assertEquals(40, hand.target, 0);
		// This scale runs from 10 to 110, so 150 clamps down to 110 and 3 clamps up to 10. An
		// unknown hand name adds no needle and moves nothing.
		meter.setValue("hour", 150);
		assertEquals(110, hand.target, 0);
		meter.setValue("hour", 3);
		assertEquals(10, hand.target, 0);
		meter.setValue("hour", 37.5f);
		assertEquals(37.5f, hand.target, 0);
		assertEquals(40, hand.value, 0);
		meter.setValue("nothing", 20);
		assertEquals(1, meter.needles.size());
		assertEquals(37.5f, hand.target, 0);
	}

	@Test
	public void outOfRangeScaleValueCentresEveryNeedleAndZeroTicksFallBackToTen() {
		meter.addNeedle("hour", HandType.HourHand);
		meter.addNeedle("minute", HandType.MinuteHand);
		// 500 lies outside 10 to 110, so both hands sit at the middle, 60. The start value 9, just
		// below the range, recentres the same way.
		meter.setScale(10, 5, 10, 2, 500);
		for (MeterHand hand : meter.needles.values()) {
			assertEquals(60, hand.value, 0);
			assertEquals(60, hand.target, 0);
		}
		meter.setScale(10, 5, 10, 2, 9);
		assertEquals(60, meter.needles.get("minute").target, 0);

		// This scale runs from 0 to 10, so a start of 99 puts the hand at 5 and 50 clamps to 10.
		meter.setScale(0, 5, 0, 1, 99);
		assertEquals(5, meter.needles.get("hour").value, 0);
		meter.setValue("hour", 50);
		assertEquals(10, meter.needles.get("hour").target, 0);
		meter.setScale(-3, -4, 0, 3, 0);
		meter.setValue("minute", 50);
		assertEquals(30, meter.needles.get("minute").target, 0);
		meter.setScale(4, 0, 0, 1, 2);
		meter.layout(0, 0, 100, 100);
	}
}
