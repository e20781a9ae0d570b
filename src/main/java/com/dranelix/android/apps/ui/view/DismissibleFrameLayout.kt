package com.dranelix.android.apps.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dranelix.android.apps.R
import com.dranelix.android.apps.utils.ViewUtils

/**
 * A [FrameLayout] which catches vertical nested scrolls from its descendants and
 * translates (and optionally scales) itself with them. When the drag has ceased
 * beyond the dismiss distance, registered listeners are notified of the dismissal.
 */

class DismissibleFrameLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    private val callbacks = mutableListOf<DragDismiss>()
    private var draggingDown = false
    private var draggingUp = false

    // configurable attribs
    private var dragDismissDistance: Float = Float.MAX_VALUE
    /**
     * -1 means no fraction. The distance is derived from height only when a positive fraction was
     * given.
     */
    private var dragDismissFraction = -1f
    private var dragDismissScale = 1f
    private var shouldScale = false
    private var dragElasticity = 0.8f

    // state
    private var totalDrag = 0f

    init {
        with(context.obtainStyledAttributes(
                attrs, R.styleable.ElasticDragDismissFrameLayout, 0, 0)) {
            if (hasValue(R.styleable.ElasticDragDismissFrameLayout_elasticDragDismissDistance)) {
                // An explicit distance wins over a fraction. With neither, the distance stays
                // Float.MAX_VALUE and no drag can reach dismissal.
                dragDismissDistance = getDimensionPixelSize(R.styleable.ElasticDragDismissFrameLayout_elasticDragDismissDistance, 0).toFloat()
            } else if (hasValue(R.styleable.ElasticDragDismissFrameLayout_elasticDragDismissFraction)) {
                dragDismissFraction = getFloat(R.styleable.ElasticDragDismissFrameLayout_elasticDragDismissFraction, dragDismissFraction)
            }
            if (hasValue(R.styleable.ElasticDragDismissFrameLayout_elasticDragDismissScale)) {
                dragDismissScale = getFloat(R.styleable.ElasticDragDismissFrameLayout_elasticDragDismissScale, dragDismissScale)
                // Scaling is enabled only when the scale differs from 1.
                shouldScale = dragDismissScale != 1f
            }
            if (hasValue(R.styleable.ElasticDragDismissFrameLayout_elasticDragDismissElasticity)) {
                dragElasticity = getFloat(R.styleable.ElasticDragDismissFrameLayout_elasticDragDismissElasticity, dragElasticity)
            }
            recycle()
        }
    }

    override fun onStartNestedScroll(child: View?, target: View?, nestedScrollAxes: Int): Boolean {
        // we always care about vertical scrolls
        return (nestedScrollAxes and View.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedPreScroll(target: View?, dx: Int, dy: Int, consumed: IntArray?) {
        // Once a drag is under way, scrolling back toward rest is taken before the child and
        // reported fully consumed. The layout therefore settles before the child list scrolls
        // again.
        if ((draggingDown && dy > 0) || (draggingUp && dy < 0)) {
            dragScale(dy)
            consumed?.let { it[1] = dy }
        }
    }

    override fun onNestedScroll(target: View?, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        // Only the scroll the child could not use moves the layout, so a drag starts only at the
        // child's scroll edge.
        dragScale(dyUnconsumed)
    }

    override fun onStopNestedScroll(child: View?) {
        val animDuration = 50L
        // On dismissal the translation is kept. Only the scale is animated back over 50 ms, and
        // listeners are called when that ends.
        if (Math.abs(totalDrag) >= dragDismissDistance) {
            animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(animDuration)
                    .setInterpolator(ViewUtils.getFastOutSlowInInterpolator(context))
                    .setListener(null)
                    .withEndAction { dispatchDismissEvent() }
                    .start()
        } else { // settle back to natural position
            animate()
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(LONG_ANIMATION_DURATION)
                    .setInterpolator(ViewUtils.getFastOutSlowInInterpolator(context))
                    .setListener(null)
                    .start()
            // Drag state is cleared only when settling back, not on dismissal.
            totalDrag = 0f
            draggingDown = false
            draggingUp = false
        }
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet)
            : this(context, attrs, 0)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputed on every size change. Example: height 1000, fraction 0.3 gives 300 px.
        if (dragDismissFraction > 0f) {
            dragDismissDistance = h * dragDismissFraction
        }
    }

    fun addListener(listener: DragDismiss) {
        callbacks.add(listener)
    }

    fun removeListener(listener: DragDismiss) {
        if (callbacks.isNotEmpty()) {
            callbacks.remove(listener)
        }
    }

    /**
     * Example: distance 300, elasticity 0.8, totalDrag -300 gives fraction log10(2) ≈ 0.301 and a
     * translation of about 72 px.
     */
    private fun dragScale(scroll: Int) {
        // onNestedScroll passes 0 whenever the child used the whole scroll.
        if (scroll == 0) return

        totalDrag += scroll

        // track the direction & set the pivot point for scaling
        // don't double track i.e. if dragging down and the next scroll event is in the
        // opposite direction, ignore it
        if (scroll < 0 && !draggingUp && !draggingDown) {
            draggingDown = true
            // The bottom pivot keeps the bottom edge fixed while scaling during a downward drag.
            // The top pivot does the same for the top edge when dragging up.
            if (shouldScale) pivotY = height.toFloat()
        } else if (scroll > 0 && !draggingDown && !draggingUp) {
            draggingUp = true
            if (shouldScale) pivotY = 0f
        }
        // how far have we dragged relative to the distance to perform a dismiss
        // (0-1 where 1 = dismiss distance). Decreasing logarithmically as we approach the limit
        var dragFraction = Math.log10((1 + (Math.abs(totalDrag) / dragDismissDistance)).toDouble())

        // calculate the desired translation given the drag fraction
        var dragTo = dragFraction.toFloat() * dragDismissDistance * dragElasticity

        if (draggingUp) {
            // as we use the absolute magnitude when calculating the drag fraction, need to
            // re-apply the drag direction
            dragTo *= -1f
        }
        translationY = dragTo

        if (shouldScale) {
            // Example: scale 0.8 and fraction 0.301 give about 0.94.
            val scale = 1 - (1 - dragDismissScale) * dragFraction.toFloat()
            scaleX = scale
            scaleY = scale
        }

        // if we've reversed direction and gone past the settle point then clear the flags to
        // allow the list to get the scroll events & reset any transforms
        if ((draggingDown && totalDrag >= 0)
                || (draggingUp && totalDrag <= 0)) {
            totalDrag = 0f
            dragFraction = 0.toDouble()
            draggingDown = false
            draggingUp = false
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
        }
    }

    private fun dispatchDismissEvent() {
        for (listener in callbacks) {
            listener.onDragDismissed()
        }
    }

    interface DragDismiss {
        fun onDragDismissed()
    }

    companion object {
        private const val LONG_ANIMATION_DURATION = 200L
    }
}
