package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dranelix.android.base.R
import com.dranelix.android.ui.animation.NapAnimationUtils
import kotlin.math.abs
import kotlin.math.log10

/**
 * Layout which can be dismissed vertically by scaling down it's contents.
 */
class DismissibleFrameLayout : FrameLayout {

    interface DragDismiss {
        fun onDragDismissed()
    }

    /** Callbacks to run */
    private var callbacks: MutableList<DragDismiss> = ArrayList()

    /**
     * Signed sum of vertical scroll since the drag began. It is reset when the direction reverses
     * or on a release below the threshold.
     */
    private var totalDrag: Float = 0f
    // distance to drag (vertically) to trigger a dismiss
    private var dragDismissDistance = Float.MAX_VALUE
    // fraction of height to drag (vertically) to trigger a dismiss
    private var dragDismissFraction = -1f
    // optionally scale down the content whilst dragging
    private var dragDismissScale = 1f
    private var shouldScale = false
    // amount to 'resist' dragging, 1 tracks motion
    private var dragElasticity = 0.8f
    // track swipe direction
    private var draggingDown = false
    private var draggingUp = false

    fun addListener(listener: DragDismiss) {
        callbacks.add(listener)
    }

    fun removeListener(listener: DragDismiss) {
        if (!callbacks.isEmpty()) {
            callbacks.remove(listener)
        }
    }

    /**
     * Distance wins over fraction when both are set. With neither set, distance stays
     * Float.MAX_VALUE, so a dismiss never triggers and content barely moves.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        val context = context
        val attrs = attrs
        val styleable = R.styleable.ElasticDragDismissFrameLayout

        val array = context.obtainStyledAttributes(attrs, styleable, 0, 0)
        if (array.hasValue(R.styleable.ElasticDragDismissFrameLayout_dragDismissDistance)) {
            dragDismissDistance = array.getDimensionPixelSize(R.styleable.ElasticDragDismissFrameLayout_dragDismissDistance, 0)
                    .toFloat()
        } else if (array.hasValue(R.styleable.ElasticDragDismissFrameLayout_dragDismissFraction)) {
            dragDismissFraction = array.getFloat(R.styleable.ElasticDragDismissFrameLayout_dragDismissFraction, dragDismissFraction)
        }
        if (array.hasValue(R.styleable.ElasticDragDismissFrameLayout_dragDismissScale)) {
            dragDismissScale = array.getFloat(R.styleable.ElasticDragDismissFrameLayout_dragDismissScale, dragDismissScale)
            // Scaling is skipped entirely when the scale attribute equals 1.
            shouldScale = dragDismissScale != 1f
        }
        if (array.hasValue(R.styleable.ElasticDragDismissFrameLayout_dragElasticity)) {
            dragElasticity = array.getFloat(R.styleable.ElasticDragDismissFrameLayout_dragElasticity, dragElasticity)
        }
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            this(context, attrs, defStyleAttr, 0)

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // only interested in vertical scrolling
        return nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // if dragging, consume pre scroll as content is 'resisting'
        // if release then allow it's inclusion in totalDrag
        if (draggingDown && dy > 0 || draggingUp && dy < 0) {
            dragScale(dy)
            // Claims the vertical pre-scroll so the child does not scroll while the content is
            // being dragged back.
            consumed?.set(1, dy)
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int,
                                dxUnconsumed: Int, dyUnconsumed: Int) {
        // track unconsumed drag
        dragScale(dyUnconsumed)
    }

    private fun dragScale(scroll: Int) {
        if (scroll == 0) return

        totalDrag += scroll.toFloat()

        // track scrolling up/down to ensure no change in direction i.e for a scroll _up_:
        // never scale _up_ from < 1, never scale _down_ from > 1
        if (scroll < 0 && !draggingUp && !draggingDown) {
            // Negative scroll sets draggingDown and pivots scaling on the bottom edge; positive
            // scroll pivots on the top edge.
            draggingDown = true
            if (shouldScale) pivotY = height.toFloat()
        } else if (scroll > 0 && !draggingDown && !draggingUp) {
            draggingUp = true
            if (shouldScale) pivotY = 0f
        }

        // logarithmic resistance: the further the drag, the less the content follows
        val dragFraction = log10((abs(totalDrag) / dragDismissDistance + 1).toDouble()).toFloat()
        // E.g. distance 300, totalDrag 300: fraction is log10(2)≈0.301, so dragTo is about
        // 300×0.301×0.8≈72px.
        val dragTo = dragDismissDistance * dragFraction * dragElasticity
        translationY = if (draggingUp) dragTo * -1f else dragTo
        if (shouldScale) {
            // E.g. dragDismissScale 0.8 with fraction 0.301 gives scale ≈0.94.
            val scale = 1 - (1 - dragDismissScale) * dragFraction
            scaleX = scale
            scaleY = scale
        }

        if (draggingDown && totalDrag >= 0 || draggingUp && totalDrag <= 0) {
            // reset if scrolling in opposite direction
            totalDrag = 0f
            draggingUp = false
            draggingDown = false
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // if the dismiss fraction is set (i.e. we're to use a percent of height) then
        // re-calculate
        if (dragDismissFraction > 0f) {
            // Recomputed on each size change; e.g. height 1000 and fraction 0.2 give 200px.
            dragDismissDistance = h * dragDismissFraction
        }
    }

    override fun onStopNestedScroll(child: View) {
        // Past the threshold only the scale is reset before dismissing; the translation is kept
        // until the listeners run.
        if (abs(totalDrag) >= dragDismissDistance) {
            animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(SHORT_ANIMATION_DURATION)
                    .setInterpolator(NapAnimationUtils.getFastOutSlowInInterpolator(context))
                    .setListener(null)
                    .withEndAction { dispatchDismissEvent() }
                    .start()
        } else { // settle back to natural position
            animate()
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(LONG_ANIMATION_DURATION)
                    .setInterpolator(NapAnimationUtils.getFastOutSlowInInterpolator(context))
                    .setListener(null)
                    .start()
            totalDrag = 0f
            draggingDown = false
            draggingUp = false
        }
    }

    private fun dispatchDismissEvent() {
        // Called from the animation end action, so listeners fire on the UI thread once scaling
        // has settled.
        for (callback in callbacks) {
            callback.onDragDismissed()
        }
    }

    companion object {
        private const val SHORT_ANIMATION_DURATION: Long = 50
        private const val LONG_ANIMATION_DURATION: Long = 200
    }
}
