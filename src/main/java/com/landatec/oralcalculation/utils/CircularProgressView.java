/*
 * Draws a grey full ring and, over it, a red round-capped arc whose sweep follows progress.
 * setProgress stores the value and invalidates the view, so onDraw repaints with the new sweep.
 * Both strokes are 4dp, turned into pixels with the display density.
 */
package com.landatec.oralcalculation.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc showing progress out of MAX, drawn clockwise from the top. MAX is 500, the
 * seconds of a PK round.
 */
public class CircularProgressView extends View {

    private static final int MAX = 500;
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw instead of being allocated in onDraw.
     */
    private final RectF rect = new RectF();
    /**
     * No range check: 0 draws no arc and 500 a full circle.
     */
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 4 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(width);
        backPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FE0000"));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width because a stroke is centred on its edge;
        // without the inset, half of it would fall outside the padding box.
        float half = backPaint.getStrokeWidth() / 2;
        rect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(rect, 0, 360, false, backPaint);
        // -90 starts the arc at the top, and the float maths keeps fractions: progress 250 sweeps
        // 360 × 250 / 500 = 180 degrees.
        canvas.drawArc(rect, -90, 360f * progress / MAX, false, progressPaint);
    }
}
