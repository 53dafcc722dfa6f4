/*
 * Plots a scrolling amplitude trace from the values pushed through addSample, centred on a grey
 * baseline. Samples stay in a window of at most maxSamples, oldest dropped first, and are scaled
 * against peakValue, the largest amplitude seen, which starts at 1 and never falls. onDraw joins
 * consecutive samples with segments mirrored above and below the baseline, colouring each by the
 * scaled level of its left sample.
 */
package com.zenvezo.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class WaveformView extends View {
    private final Paint barPaint;
    private final Paint baselinePaint;
    /**
     * Ordered oldest first; index 0 is drawn at the left edge.
     */
    private final List<Float> samples;
    private final int maxSamples;
    /**
     * Since it starts at 1, values below 1 are never stretched; after a 4.0 arrives, a later 0.5
     * plots at 0.125 instead of 0.5.
     */
    private float peakValue;

    public WaveformView(Context context) {
        this(context, null, 0);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.barPaint = new Paint();
        this.barPaint.setAntiAlias(true);
        this.barPaint.setStrokeWidth(3.0f);
        this.barPaint.setStyle(Paint.Style.STROKE);

        this.baselinePaint = new Paint();
        this.baselinePaint.setColor(Color.GRAY);
        this.baselinePaint.setStrokeWidth(2.0f);
        this.baselinePaint.setStyle(Paint.Style.STROKE);


        this.samples = new ArrayList();
        this.maxSamples = 100;
        this.peakValue = 1.0f;
    }

    public final void addSample(float amplitude) {
        this.samples.add(amplitude);
        if (this.samples.size() > this.maxSamples) {
            // Dropping the oldest keeps at most 100 entries and shifts the trace left by one slot.
            this.samples.remove(0);
        }
        this.peakValue = Math.max(this.peakValue, amplitude);
        this.invalidate();
    }

    /**
     * Picks one of five colours by level bands of 0.2: below 0.2, below 0.4, below 0.6, below 0.8,
     * and 0.8 or more, which includes a capped 1.0.
     */
    private int colorForLevel(float level) {
        if (level < 0.2f) {
            return Color.parseColor(
                    WaveformView.decodeString(
                            new byte[]{},
                            new byte[]{}
                    ));
        } else if (level < 0.4f) {
            return Color.parseColor(
                    WaveformView.decodeString(
                            new byte[]{},
                            new byte[]{}
                    ));
        } else if (level < 0.6f) {
            return Color.parseColor(
                    WaveformView.decodeString(
                            new byte[]{},
                            new byte[]{}
                    ));
        } else if (level < 0.8f) {
            return Color.parseColor(
                    WaveformView.decodeString(
                            new byte[]{},
                            new byte[]{}
                    ));
        } else {
            return Color.parseColor(
                    WaveformView.decodeString(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = (float) this.getHeight() / 2.0f;
        float width = (float) this.getWidth();
        canvas.drawLine(0.0f, centerY, width, centerY, this.baselinePaint);
        // A segment needs two samples, so with fewer only the baseline is drawn.
        if (this.samples.size() < 2) {
            return;
        }
        // A full window of 100 samples has 99 gaps spanning the whole width; with 50 samples the
        // trace reaches only 49/99 of it.
        float barWidth = width / (float) (this.maxSamples - 1);
        int i = 0;
        // j is fixed at size - 1 so each pass handles the pair (i, i + 1); the last sample gets no
        // vertical stroke of its own.
        for (int j = this.samples.size() - 1; i < j; i++) {
            float startX = (float) i * barWidth;
            float endX = (float) (i + 1) * barWidth;
            // Each amplitude is divided by peakValue and capped at 1.
            float startAmplitude = Math.min(samples.get(i) / this.peakValue, 1.0f);
            float endAmplitude = Math.min((Float) this.samples.get(i + 1) / this.peakValue, 1.0F);
            // Heights use 80% of half the view: with height 200, centerY is 100 and a level of 0.5
            // gives 40 px, so top 60 and bottom 140.
            float startHeight = startAmplitude * centerY * 0.8f;
            float startTop = centerY - startHeight;
            float startBottom = centerY + startHeight;
            float endHeight = endAmplitude * centerY * 0.8f;
            // The colour is set per segment from its left sample, so it can change along the
            // trace.
            this.barPaint.setColor(this.colorForLevel(startAmplitude));
            // Three strokes per pair: the upper edge to the next sample, its mirror below, and a
            // vertical bar at startX.
            canvas.drawLine(startX, startTop, endX, centerY - endHeight, this.barPaint);
            canvas.drawLine(startX, startBottom, endX, centerY + endHeight, this.barPaint);
            canvas.drawLine(startX, startTop, startX, startBottom, this.barPaint);
        }

    }

    /**
     * Same XOR-and-UTF-8 decoding as RulerView.decodeString; the data array is overwritten.
     */
    public static String decodeString(byte[] data, byte[] key) {
        data = xorBytes(data, key);
        return new String(
                data,
                StandardCharsets.UTF_8
        );
    }

    // XORs data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int l1 = data.length;
        int l2 = key.length;
        // j wraps to 0 after the last key byte, so the key repeats over the data; an empty key
        // with non-empty data throws on key[0].
        for (int i = 0, j = 0; i < l1 + WaveformView.class.getName().length() - WaveformView.class.getName().length(); ++i, ++j) {
            if (j >= l2) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }
}
