/*
 * A progress bar that draws determinate progress as a single arc that starts at the top and sweeps
 * clockwise. setProgress turns 0–100 progress into a sweep angle and invalidates the view. onDraw
 * rebuilds the arc inside a circle whose radius is a quarter of the view's shorter side. The paint
 * starts white with stroke width 2, and setColor and setStrokeWidth can change both.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeterminateCircularProgressBar extends ProgressBar {
    public static final int $stable = 8;
    private final RectF oval;
    private final Paint paint;
    private final Path path;
    private float sweepAngle;

    public DeterminateCircularProgressBar(Context context) {
        this(context, null, 0, 6, null);
    }

    public DeterminateCircularProgressBar(Context context, AttributeSet attrs, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attrs, (i2 & 4) != 0 ? 0 : i);
    }

    public DeterminateCircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public DeterminateCircularProgressBar(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        setIndeterminate(false);
        this.oval = new RectF();
        Paint paint = new Paint();
        paint.setColor(context.getColor(android.R.color.white));
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.STROKE);
        this.paint = paint;
        this.path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: a 200×100 view gives radius 25 and centre (100, 50), so the oval spans (75, 25)
        // to (125, 75).
        float f = 4;
        float width = (getWidth() > getHeight() ? getHeight() : getWidth()) / f;
        float width2 = getWidth() / 2f;
        float height = getHeight() / 2f;
        this.oval.set(width2 - width, height - width, width2 + width, height + width);
        // The path is rewound and reused instead of being allocated on every draw. super.onDraw is
        // never called, so this arc is the only thing drawn.
        this.path.rewind();
        // Android measures 270 degrees as straight up, and a positive sweep runs clockwise.
        this.path.addArc(this.oval, 270.0f, this.sweepAngle);
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public void setProgress(int i) {
        if (i == 0) {
            this.sweepAngle = 0.0f;
        } else if (i >= 100) {
            this.sweepAngle = 360.0f;
        }
        // Progress 25 gives a 90-degree sweep, a quarter circle.
        this.sweepAngle = (i * 360.0f) / 100;
        invalidate();
    }

    public final void setColor(int i) {
        // Neither setter invalidates the view, so the change shows on the next redraw.
        this.paint.setColor(i);
    }

    public final void setStrokeWidth(float f) {
        this.paint.setStrokeWidth(f);
    }
}
