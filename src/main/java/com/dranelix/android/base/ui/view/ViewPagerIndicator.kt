/*
 * Draws total dots itself on top of a LinearLayout. Each dot has a radius of 3 dp, and dots are
 * spaced three radii apart, centred across the width and vertically within the padding, with
 * current in the selected colour. The height is measured from the dot diameter plus padding.
 * Setting total re-clamps current and relayouts, while setting current only redraws.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dranelix.android.base.R

/** Dots showing the page of a pager: [total] dots, the [current] one highlighted. */
class ViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotRadius = resources.displayMetrics.density * DOT_RADIUS_DP
    private val dotSpacing = dotRadius * DOT_SPACING_RADII
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedColour = ContextCompat.getColor(context, R.color.view_pager_indicator_selected)
    private val unselectedColour = ContextCompat.getColor(context, R.color.view_pager_indicator_unselected)

    /** The number of pages; the current page is kept within them. */
    var total: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            // Reassigning current runs its setter, clamping it into the new range, e.g. current 4
            // becomes 2 when total drops to 3.
            current = current
            requestLayout()
            invalidate()
        }

    /** The page shown, from 0; values outside the pages are brought to the nearest one. */
    var current: Int = 0
        set(value) {
            field = if (total == 0) 0 else value.coerceIn(0, total - 1)
            invalidate()
        }

    init {
        // A LinearLayout skips onDraw by default, so without this the dots would never appear.
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = (dotRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (total <= 0) return
        // Centres the row of dot centres, e.g. width 300, 4 dots and spacing 9 px: start = (300 -
        // 27) / 2 = 136.5.
        val start = (width - (total - 1) * dotSpacing) / 2f
        val centreY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (index in 0 until total) {
            paint.color = if (index == current) selectedColour else unselectedColour
            canvas.drawCircle(start + index * dotSpacing, centreY, dotRadius, paint)
        }
    }

    private companion object {
        const val DOT_RADIUS_DP = 3f
        const val DOT_SPACING_RADII = 3f
    }
}
