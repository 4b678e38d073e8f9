/*
 * Draws a round analog gauge in a unit square scaled to the view's width. The rim, optional face
 * bitmap, rotated tick scale and curved label are painted into a cached bitmap on each size
 * change, while the logo and needles are drawn over that bitmap on every frame. Needles are kept
 * by name; setValue only moves a needle's target, and each onDraw steps a spring-like motion
 * toward it and invalidates until the needle settles. setScale sets the tick layout and value
 * range that tick drawing and needle angles share, and configure rebuilds every paint and bound
 * from new colours and bitmaps.
 */
package com.fennebex.androidcontrols;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public final class AnalogMeterMA extends View {

    private static final String logTag        = AnalogMeterMA.class.getSimpleName();

    /**
     * Inset of the dial from each edge of the unit square; configure replaces it with
     * paddingPercent / 100.
     */
    private float padding      = 0.10f;

    private int   rimColor     = Color.argb(79, 51, 54, 51);
    private int   labelColor   = 0xAF946109;
    private int   tickColor    = Color.RED;

    private Bitmap   logoBitmap;
    private Bitmap   faceBitmap;
    private Matrix   logoMatrix;
    private String   label        = "";
    private int      decimals     = 0;
    /**
     * Factor mapping logo pixels into unit coordinates, set in initPaints so the logo spans 0.3 of
     * the dial width.
     */
    private float    logoScale    = 0.0f;
    private Path     labelPath    = null;
    /**
     * Outer oval of the dial, inset by padding on every side; innerBounds and, through it,
     * tickBounds are derived from it.
     */
    private RectF    bounds;

    private RectF   tickBounds;
    private RectF   innerBounds;

    private Paint   backgroundPaint;
    private Paint   glossPaint;
    private Paint   rimPaint;
    private Paint   labelPaint;
    private Paint   logoPaint;
    private Paint   tickPaint;
    private Paint   needlePaint;
    private Paint   hubPaint;
    private Paint   faceBitmapPaint;

    private Paint   cachePaint;
    /**
     * Holds the static dial drawn by rebuildCache at the view's pixel size; onDraw copies it
     * before drawing the moving parts.
     */
    private Bitmap  cacheBitmap;

    /**
     * Ranges for zoneFor: start is inclusive, end exclusive, and color is added to the logo.
     */
    private ArrayList<PointInfo> zones   = new ArrayList<PointInfo>();

    /**
     * Keyed by needle name; startTime is -1 when idle.
     */
    Hashtable<String, MeterHand> needles = new Hashtable<String, MeterHand>();

    private int     ticksPerMajor = 5;
    private int     majorDivisions  = 10;
    /**
     * Field initializers run in textual order, so these derived values must stay below the fields
     * they read; with the defaults tickCount is 5 * 10 = 50, maxValue 0 + 50 * 2 = 100 and
     * angleStep 360 / 50 = 7.2 degrees.
     */
    private int     tickCount      = ticksPerMajor * majorDivisions;
    private float   valuePerTick   = 2.0f;

    private float   minValue       = 0;
    private float   maxValue       = minValue + (tickCount * valuePerTick);
    /**
     * Scale value placed at the top of the dial: drawTicks turns the scale by it and valueToAngle
     * measures needle angles from it.
     */
    private float   value          = 0.0f;
    private float   angleStep      = 360.0f / tickCount;

    public AnalogMeterMA(Context context) {

        this(context, null);
    }

    public AnalogMeterMA(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public AnalogMeterMA(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Draws in software so the shadow layer on needlePaint applies to the filled needle paths,
        // which hardware acceleration does not render on every platform level.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initPaints();
    }

    /**
     * Turns a scale value into clockwise degrees from the top, adding angleStep per valuePerTick.
     * With the defaults and this.value 0, value 50 gives 7.2 * (50 / 2) = 180, pointing straight
     * down.
     */
    private float valueToAngle(float value) {

        return angleStep * ((value - this.value) / valuePerTick);
    }

    /**
     * Keeps the parent's size for AT_MOST and EXACTLY; for UNSPECIFIED, the remaining mode, it
     * falls back to 300 pixels.
     */
    private int resolveDimension(int spec, int size) {

        if ((spec != MeasureSpec.AT_MOST) && (spec != MeasureSpec.EXACTLY)) {
            size = 300;
        }
        return size;
    }

    /**
     * Rebuilds every paint, shader and bound in 0-1 coordinates from the current fields; the face
     * and logo paints are made only when their bitmaps are set, and the cached dial picks up the
     * result only at the next rebuildCache.
     */
    private void initPaints() {

        bounds  = new RectF(padding, padding, 1.0f - padding, 1.0f - padding);

        backgroundPaint = new Paint();
        backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Shades from light at the top to dark at the bottom with a slight diagonal; coordinates
        // are 0-1 because the canvas is scaled by the width before drawing.
        backgroundPaint.setShader(new LinearGradient(0.4f, 0.0f, 0.6f, 1.0f, Color.rgb(240, 245, 240), Color.rgb(48, 49, 48), Shader.TileMode.CLAMP));

        rimPaint = new Paint();
        rimPaint.setAntiAlias(true);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(rimColor);
        rimPaint.setStrokeWidth(0.005f);

        float rimSize = 0.02f;

        innerBounds = new RectF();
        innerBounds.set(bounds.left + rimSize, bounds.top + rimSize, bounds.right - rimSize, bounds.bottom - rimSize);

        if (faceBitmap != null) {
            BitmapShader faceShader = new BitmapShader(faceBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
            Matrix scaleMatrix = new Matrix();

            faceBitmapPaint = new Paint();
            faceBitmapPaint.setFilterBitmap(true);

            // Scaling by 1 / bitmap size maps the whole bitmap onto the 0-1 square, so the face
            // fills the dial whatever its pixel size.
            scaleMatrix.setScale(1.0f / faceBitmap.getWidth(), 1.0f / faceBitmap.getHeight());
            faceShader.setLocalMatrix(scaleMatrix);

            faceBitmapPaint.setStyle(Paint.Style.FILL);
            faceBitmapPaint.setShader(faceShader);
        }

        glossPaint = new Paint();
        // Transparent over the inner 96 percent of the radius, then shading to the last colour by
        // 99 percent near the face edge; MIRROR repeats the band outward.
        glossPaint.setShader(new RadialGradient(0.5f, 0.5f, innerBounds.width() / 2.0f, new int[] { 0x00000000, 0x00000500, 0x50000500 }, new float[] { 0.96f, 0.96f, 0.99f }, Shader.TileMode.MIRROR));
        glossPaint.setStyle(Paint.Style.FILL);

        tickPaint = new Paint();
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setColor(tickColor);
        tickPaint.setStrokeWidth(0.005f);
        tickPaint.setAntiAlias(true);
        // Text size 0.06 becomes 6 percent of the view width once the canvas is scaled.
        tickPaint.setTextSize(0.06f);
        tickPaint.setTypeface(Typeface.SANS_SERIF);
        tickPaint.setTextScaleX(0.8f);
        tickPaint.setTextAlign(Paint.Align.CENTER);
        setLinearTextSafe(tickPaint, true);

        tickBounds = new RectF();
        // Ticks start 0.1 inside innerBounds and are drawn outward from there toward the rim.
        tickBounds.set(innerBounds.left + 0.1f, innerBounds.top + 0.1f, innerBounds.right - 0.1f, innerBounds.bottom - 0.1f);

        labelPaint = new Paint();
        labelPaint.setColor(labelColor);
        labelPaint.setAntiAlias(true);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(0.05f);
        labelPaint.setTextScaleX(0.8f);

        labelPath   = new Path();
        // Starting at the left point and sweeping -180 degrees, the arc runs through the bottom to
        // the right point, so the label reads upright below the centre.
        labelPath.addArc(new RectF(0.24f, 0.24f, 0.76f, 0.76f), -180.0f, -180.0f);

        if (logoBitmap != null) {
            logoPaint  = new Paint();
            logoPaint.setFilterBitmap(true);

            logoMatrix = new Matrix();
            // The same factor on both axes keeps the logo's aspect ratio while its width becomes
            // 0.3.
            logoScale  = (1.0f / logoBitmap.getWidth()) * 0.3f;
            logoMatrix.setScale(logoScale, logoScale);
        }

        needlePaint = new Paint();
        needlePaint.setAntiAlias(true);
        needlePaint.setColor(0xFF392F2C);
        needlePaint.setShadowLayer(0.01f, -0.005f, -0.005f, 0x7f000000);
        needlePaint.setStyle(Paint.Style.FILL);

        hubPaint = new Paint();
        hubPaint.setAntiAlias(true);
        hubPaint.setColor(0xFF493F3C);
        hubPaint.setStyle(Paint.Style.FILL);

        cachePaint = new Paint();
        cachePaint.setFilterBitmap(true);
    }

    private void drawBackground(Canvas canvas) {

        canvas.drawOval(bounds, backgroundPaint);
        canvas.drawOval(bounds, rimPaint);
    }

    /**
     * Any exception from setLinearText is swallowed so paint setup still completes.
     */
    private void setLinearTextSafe(Paint paint, boolean value) {

        try { paint.setLinearText(value); } catch (Exception ex) {}
    }

    /**
     * A hand counts as settled within 0.01 scale units of its target; onDraw and animateNeedle
     * both use this test.
     */
    private boolean needsAnimation(MeterHand hand) {

        return (Math.abs(hand.value - hand.target) > 0.01f);
    }

    /**
     * Returns the first zone in list order with start <= value < end, or null. With zones [0, 50)
     * and [50, 100), 50 picks the second and 100 matches none.
     */
    private PointInfo zoneFor(float value) {

        for (PointInfo zone : zones) {
            if ((value >= zone.start) && (value < zone.end)) {
                return zone;
            }
        }
        return null;
    }

    /**
     * Paints the parts that change only with size or configuration into a bitmap of the current
     * view size, recycling the previous bitmap first.
     */
    private void rebuildCache() {

        if (cacheBitmap != null) cacheBitmap.recycle();
        cacheBitmap =
                Bitmap.createBitmap(
                        this.getWidth(),
                        this.getHeight(),
                        Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(cacheBitmap);
        canvas.scale(this.getWidth(), this.getWidth()); // Scale the cache to 0-1 (it is square)

        this.drawBackground(canvas);
        this.drawFace(canvas);
        this.drawTicks(canvas);
        this.drawLabel(canvas);
    }

    /**
     * Draws the face, its inner rim and the gloss ring only when a face bitmap was configured;
     * otherwise the background gradient shows through.
     */
    private void drawFace(Canvas canvas) {

        if (faceBitmap != null) {
            canvas.drawOval(innerBounds, faceBitmapPaint);
            canvas.drawOval(innerBounds, rimPaint);
            canvas.drawOval(innerBounds, glossPaint);
        }
    }

    /**
     * Advances one hand by the seconds since its last step: below 90 units per second,
     * acceleration pulls toward the target at 5 times the remaining distance, otherwise the hand
     * coasts; value is stepped with the old velocity before velocity changes. An idle hand first
     * records the time and recurses, so that step's elapsed time is near zero.
     */
    private void animateNeedle(MeterHand hand) {

        if (needsAnimation(hand) == false) return;

        if (hand.startTime != -1) {

            float time = (System.currentTimeMillis() - hand.startTime) / 1000.0f;
            float sign = Math.signum(hand.velocity);

            if (Math.abs(hand.velocity) < 90.0f) {
                // From value 0 toward target 50 acceleration is 250; after a 0.016 s frame
                // velocity grows by 250 * 0.016 = 4, while value, stepped with the old velocity 0,
                // has not moved.
                hand.acceleration = 5.0f * (hand.target - hand.value);
            }
            else {
                hand.acceleration = 0.0f;
            }
            hand.value    += hand.velocity * time;
            hand.velocity += hand.acceleration * time;

            // sign is the velocity's sign before this step. Moving up, the hand snaps once within
            // 0.01 below the target or past it; moving down, once target - value exceeds 0.01;
            // with zero velocity the test is 0 < 0 and never snaps.
            if (((hand.target - hand.value) * sign) < (0.01f * sign)) {
                hand.value        = hand.target;
                hand.velocity     = 0.0f;
                hand.acceleration = 0.0f;
                hand.startTime    = -1;
            } else {
                // Restarting the clock makes the next elapsed time one frame long rather than the
                // whole animation's length.
                hand.startTime = System.currentTimeMillis();
            }
            // Schedules another onDraw, which calls back here until needsAnimation turns false.
            invalidate();
        } else {
            hand.startTime = System.currentTimeMillis();
            animateNeedle(hand);
        }
    }

    /**
     * Turns the canvas back by value * 360 / (maxValue - minValue), which equals value /
     * valuePerTick ticks of angleStep, so that tick lands at the top where valueToAngle points a
     * needle at this.value. Each pass draws at the top, then rotates one step clockwise. With
     * value 0 the turn is a full 360 degrees, which changes nothing.
     */
    private void drawTicks(Canvas canvas) {

        canvas.drawOval(tickBounds, tickPaint);

        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.rotate(360.0f - (value * 360.0f / (maxValue - minValue)), 0.5f, 0.5f);

        // With decimals 2 the format is %.2f, so a label of 10 prints as 10.00.
        String format = "%." + decimals + "f";

        for (int i = 0; i < tickCount; i++) {

            float tickStart = tickBounds.top;
            // Subtracting from tickBounds.top moves outward toward the rim: 0.02 for minor ticks,
            // 0.04 for major ones.
            float minorEnd  = tickStart - 0.02f;

            // Every ticksPerMajor-th tick, starting with tick 0, is major and gets a label.
            if ((i % ticksPerMajor) != 0) {
                canvas.drawLine(0.5f, tickStart, 0.5f, minorEnd, this.tickPaint);
            }
            else {
                float majorEnd = tickStart - 0.04f;
                canvas.drawLine(0.5f, tickStart, 0.5f, majorEnd, this.tickPaint);

                // Labels are i * valuePerTick, moved by whole turns of the scale into
                // minValue..maxValue. Labels still outside it are skipped.
                float value = i * valuePerTick;
                // With minValue 10, valuePerTick 2 and range 100: tick 0 has value 0 and ceil(10 /
                // 100) is 1, so it is labelled 100; tick 5 has value 10 and ceil(0) is 0, so it
                // keeps 10.
                value += (float) Math.ceil((this.minValue - value) / (this.maxValue - this.minValue)) * (this.maxValue - this.minValue);

                if ((value >= this.minValue) && (value <= this.maxValue)) {
                    canvas.drawText(String.format(format, value), 0.5f, majorEnd - 0.015f, this.tickPaint);
                }
            }
            // Rotations accumulate, so after tickCount steps the scale has turned one full circle;
            // restore then undoes both rotations.
            canvas.rotate(angleStep, 0.5f, 0.5f);
        }
        canvas.restore();
    }

    private void drawLabel(Canvas canvas) {

        canvas.drawTextOnPath(this.label, this.labelPath, 0.0f, 0.0f, this.labelPaint);
    }

    /**
     * Centres the logo and, when needles exist, tints it through a LightingColorFilter that
     * multiplies by a fixed colour and adds the colour of the zone holding the first hand's value,
     * or nothing when no zone matches.
     */
    private void drawLogo(Canvas canvas) {

        // The logo is optional
        if (logoBitmap == null) return;

        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.translate(0.5f - (logoBitmap.getWidth() * logoScale / 2.0f), 0.5f -  (logoBitmap.getHeight() * logoScale / 2.0f));

        if (needles.size() > 0) {
            MeterHand hand = null;

            // Takes whichever hand the Hashtable enumerates first; with several needles this
            // follows Hashtable order, not insertion order.
            for (Enumeration<MeterHand> e = needles.elements(); (hand == null) && (e.hasMoreElements() == true); ) {
                hand = e.nextElement();
            }
            PointInfo zone = zoneFor(hand.value);
            int color = (zone != null) ? zone.color : 0;
            LightingColorFilter filter = new LightingColorFilter(0xff338822, color);
            // The filter stays on logoPaint after this call, so it also applies to later draws
            // made while the needle map is empty.
            logoPaint.setColorFilter(filter);
        }
        canvas.drawBitmap(logoBitmap, logoMatrix, logoPaint);
        canvas.restore();
    }

    /**
     * Rotates each needle about the centre by its value's angle and draws the hub dot over it;
     * save and restore per hand keep rotations from adding up.
     */
    private void drawNeedles(Canvas canvas) {

        for (Enumeration<MeterHand> e = needles.elements(); e.hasMoreElements() == true; ) {
            MeterHand hand  = e.nextElement();
            float     angle = valueToAngle(hand.value);

            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            canvas.rotate(angle, 0.5f, 0.5f);
            canvas.drawPath(hand.path, needlePaint);
            canvas.drawCircle(0.5f, 0.5f, 0.01f, hubPaint);
            canvas.restore();
        }
    }

    /**
     * onDraw can run before onSizeChanged has built the cache; then only a warning is logged and
     * the needles draw over an empty view.
     */
    private void drawCache(Canvas canvas) {

        if (cacheBitmap == null) {
            Log.w(logTag, "Background not created");
        } else {
            canvas.drawBitmap(cacheBitmap, 0, 0, cachePaint);
        }
    }

    /**
     * paddingPercent 25 gives a padding of 0.25; values outside 0..100 give 0. The
     * cached dial shows new paints only after the next rebuildCache, which runs on size change.
     */
    public void configure(float paddingPercent, int rimColor, int labelColor, int scaleColor, Bitmap faceBitmap, Bitmap logoBitmap, String label) {

        this.padding    = ((paddingPercent < 0) || (paddingPercent > 100)) ? 0.0f : (paddingPercent / 100);
        this.rimColor   = rimColor;
        this.labelColor = labelColor;
        this.tickColor  = scaleColor;
        this.faceBitmap = faceBitmap;
        this.logoBitmap = logoBitmap;
        this.label      = label;
        this.initPaints();
    }

    public void setDecimals(int value) {

        // Negative counts become 0; the result feeds the label format used when ticks are drawn.
        this.decimals = (value < 0) ? 0 : value;
    }

    /**
     * Sets tick layout and range, then places every needle at the new value without animating.
     * Example: major 10, tick 5, start 0, space 2 gives 50 ticks, maxValue 100 and angleStep 7.2.
     * Ticks are drawn only into the cache, so the dial shows the new scale after the next
     * rebuildCache.
     */
    public void setScale(int major, int tick, float start, float space, float value) {

        major = (major < 0) ? 0 : major;
        tick  = (tick  < 0) ? 0 : tick;

        this.majorDivisions  = major;
        this.ticksPerMajor   = tick;
        this.tickCount       = this.ticksPerMajor * this.majorDivisions;

        // A zero count, from either argument being 0 or negative, falls back to 10 ticks that are
        // all major.
        if (this.tickCount <= 0) {
            this.majorDivisions = 10;
            this.ticksPerMajor  = 1;
            this.tickCount  = 10;
        }
        this.minValue       = start;
        this.valuePerTick   = space;
        this.maxValue       = this.minValue + (this.tickCount * this.valuePerTick);

        // An out-of-range value is replaced by the midpoint: start 0 and max 100 give 50.
        if ((value < this.minValue) || (value > this.maxValue)) {
            value = (this.maxValue + this.minValue) / 2.0f;
        }
        this.value          = value;
        this.angleStep      = 360.0f / this.tickCount;
        for (Enumeration<MeterHand> e = this.needles.elements(); e.hasMoreElements() == true; ) {
            MeterHand hand = e.nextElement();
            // Setting value and target together leaves needsAnimation nothing to animate.
            hand.value  = value;
            hand.target = value;
        }
    }

    /**
     * Clamps to minValue..maxValue and moves only the named needle's target; onDraw then animates
     * toward it. Unknown names are ignored.
     */
    public void setValue(String hand, float value) {

        if (value < minValue) {
            value = minValue;
        } else if (value > maxValue) {
            value = maxValue;
        }

        if (needles.containsKey(hand)) {
            needles.get(hand).target = value;
            invalidate();
        }
    }

    /**
     * Builds a needle path in unit coordinates pointing up from the centre and stores it under
     * name; blank or already used names, and any type other than the three handled, add nothing.
     */
    public void addNeedle(String name, HandType type) {

        if (com.fennebex.util.Strings.isBlank(name) || needles.containsKey(name)) return;

        Path needle = null;

        // The big hand's tail reaches 0.7 and its tip 0.18; each path also adds a hub circle of
        // radius 0.025 at the centre.
        if (type == HandType.BigHandMeter) {
            needle =  new Path();
            needle.moveTo(0.500f, 0.700f);
            needle.lineTo(0.490f, 0.69299996f);
            needle.lineTo(0.498f, 0.18f);
            needle.lineTo(0.502f, 0.18f);
            needle.lineTo(0.510f, 0.69299996f);
            needle.lineTo(0.500f, 0.700f);
            needle.addCircle(0.5f, 0.5f, 0.025f, Path.Direction.CW);
        }

        if (type == HandType.MinuteHand) {
            needle =  new Path();
            needle.moveTo(0.500f, 0.600f);
            needle.lineTo(0.490f, 0.593f);
            needle.lineTo(0.498f, 0.18f);
            needle.lineTo(0.502f, 0.18f);
            needle.lineTo(0.510f, 0.593f);
            needle.lineTo(0.500f, 0.600f);
            needle.addCircle(0.5f, 0.5f, 0.025f, Path.Direction.CW);
        }
        else
        if (type == HandType.HourHand) {
            // Compared with the minute hand, the hour hand's tip stops lower at 0.24 and its base
            // is wider.
            needle =  new Path();
            needle.moveTo(0.500f, 0.600f);
            needle.lineTo(0.485f, 0.593f);
            needle.lineTo(0.498f, 0.24000001f);
            needle.lineTo(0.502f, 0.24000001f);
            needle.lineTo(0.515f, 0.593f);
            needle.lineTo(0.500f, 0.600f);
            needle.addCircle(0.5f, 0.5f, 0.025f, Path.Direction.CW);
        }
        if (needle != null) {
            MeterHand hand = new MeterHand(this, needle, 0.0f, 0.0f);
            needles.put(name, hand);
        }
    }

    /**
     * Copies the cached dial in pixels, scales to the unit square for the logo and needles, then
     * steps any hand still away from its target; animateNeedle's invalidate brings the next frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        this.drawCache(canvas);
        // Scaling comes after drawCache because the cache bitmap is already in pixel coordinates.
        canvas.scale(this.getWidth(), this.getWidth());

        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        this.drawLogo(canvas);
        this.drawNeedles(canvas);
        canvas.restore();

        for (Enumeration<MeterHand> e = needles.elements(); e.hasMoreElements() == true; ) {
            MeterHand hand = e.nextElement();

            if (needsAnimation(hand) == true) {
                this.animateNeedle(hand);
            }
        }
    }

    /**
     * Measures as a square of the smaller resolved side. Example: EXACTLY 400 wide and AT_MOST 600
     * high give 400 by 400; both UNSPECIFIED give 300 by 300.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);

        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

        widthSize  = this.resolveDimension(widthMode, widthSize);
        heightSize = this.resolveDimension(heightMode, heightSize);

        int min = Math.min(widthSize, heightSize);

        setMeasuredDimension(min, min);
    }

    /**
     * Each size change, including the first layout, redraws the static dial at the new size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        Log.d(logTag, "Size changed to " + w + "x" + h);
        this.rebuildCache();
    }
}
