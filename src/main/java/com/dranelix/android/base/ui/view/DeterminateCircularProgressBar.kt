/*
 * Draws determinate progress as an arc on a ProgressBar. setProgress turns a 0–100 value into
 * sweepAngle and invalidates the view, and onDraw then draws that arc around the view's center.
 * The oval, paint and path are built once in init and reused on every draw. setColor and
 * setStrokeWidth change the shared paint without invalidating, so their changes appear on the next
 * draw.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat

/**
 * Custom circular progress bar that draws a determinate value as an arc
 */
class DeterminateCircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProgressBar(context, attrs, defStyleAttr) {

    companion object {
        /**
         * In Android's clockwise angle system, where 0 degrees points to the right, 270 degrees is
         * the top, so the arc starts at 12 o'clock.
         */
        private const val START_ANGLE = 270f
    }

    private val oval: RectF
    private val paint: Paint
    private val path: Path
    private var sweepAngle: Float = 0f

    init {
        isIndeterminate = false
        oval = RectF()
        paint = Paint().apply {
            color = ContextCompat.getColor(context, android.R.color.white)
            strokeWidth = 2f
            style = Paint.Style.STROKE
        }
        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        val width = if (this.width > this.height) this.height else this.width
        // The radius is a quarter of the shorter side, so the circle spans half of it. A 200x120
        // view gives a radius of 30 and a 60px circle.
        val radius = width.toFloat() / 4
        val centerX = this.width / 2f
        val centerY = this.height / 2f
        this.oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        // rewind clears the previous arc, so the path holds one arc per draw.
        this.path.rewind()
        this.path.addArc(this.oval, START_ANGLE, this.sweepAngle)
        canvas.drawPath(this.path, this.paint)
    }

    fun setColor(color: Int) {
        this.paint.color = color
    }

    override fun setProgress(progress: Int) {
        when {
            progress == 0 -> this.sweepAngle = 0f
            progress >= 100 -> this.sweepAngle = 360f
        }
        // A progress of 25 gives 25 * 360 / 100 = 90 degrees, a quarter circle.
        this.sweepAngle = progress * 360f / 100
        invalidate()
    }

    fun setStrokeWidth(strokeWidth: Float) {
        this.paint.strokeWidth = strokeWidth
    }
}
