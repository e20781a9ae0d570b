/*
 * Shows an adapter's items a page at a time in a row of equal-width slots, with one FrameLayout
 * per visible card, and pages forward or back on a horizontal fling. Setting the adapter,
 * configure and paginate rebuild the slots and fill them through initializeViewContents, which
 * leaves paginationIndex one page ahead of what is shown. A fling runs animateSwipe, which slides
 * and fades the cards out with a stagger. Once every slot has finished, animateBackToOrigin loads
 * the new page and slides it in from the opposite side. isSwiping blocks further flings until that
 * second round ends, and taps are mapped back to adapter positions for the listener.
 */
package com.dranelix.android.base.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.extensions.orZero
import kotlin.math.abs
import kotlin.math.max

class FadingCardGallery @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Defaults for absent XML attributes: spacing and offset are pixels, and the delay is the
     * milliseconds between one card's animation start and the next.
     */
    companion object {
        private const val DEFAULT_VISIBLE_COUNT = 3
        private const val DEFAULT_CARD_SPACING = 10
        private const val DEFAULT_TRANSLATION_OFFSET = 50.0f
        private const val DEFAULT_ANIMATION_DELAY = 50
    }

    var adapter: BaseAdapter? = null
        set(value) {
            field = value
            // Every assignment rebuilds the slots and shows the first page; assigning null makes
            // initialize throw IllegalStateException.
            initialize()
        }

    var onGalleryEventListener: OnGalleryEventListener? = null

    /**
     * Counts finished slot animations in the current fade-out or slide-in round; the round ends
     * when it reaches visibleCount.
     */
    private var animationsCompleted: Int = 0
    /**
     * Once a page is loaded, this is the first item of the next page: with 3 slots showing items 3
     * to 5 it is 6.
     */
    private var paginationIndex: Int = 0

    /**
     * True from the start of a swipe until the slide-in round completes, so flings during the
     * animation are ignored.
     */
    private var isSwiping: Boolean = false

    private val containers: ArrayList<ViewGroup> = ArrayList()
    private val gestureDetector: GestureDetector
    private val clickGestureDetector: GestureDetector
    private val onTouchListener: DirectionalTouchListener

    private var visibleCount: Int = 0
    private var cardSpacing: Int = 0
    private var translationOffset: Float = 0f
    private var animationDelay: Long = 0

    init {
        orientation = HORIZONTAL
        val attributeArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FadingCardGallery, 0, 0)
        try {
            visibleCount = attributeArray.getInteger(R.styleable.FadingCardGallery_visibleCount, DEFAULT_VISIBLE_COUNT)
            cardSpacing = attributeArray.getDimensionPixelSize(R.styleable.FadingCardGallery_cardSpacing, DEFAULT_CARD_SPACING)
            translationOffset = attributeArray.getFloat(R.styleable.FadingCardGallery_translationOffset, DEFAULT_TRANSLATION_OFFSET)
            animationDelay = attributeArray.getInteger(R.styleable.FadingCardGallery_animationDelay, DEFAULT_ANIMATION_DELAY).toLong()
        } finally {
            attributeArray.recycle()
        }
        // A finger moving right goes back a page and moving left goes forward, both through the
        // guards in swipeRight and swipeLeft.
        gestureDetector = GestureDetector(context, object : FlingListener() {
            override fun onSwipeRight() {
                this@FadingCardGallery.swipeRight()
            }

            override fun onSwipeLeft() {
                this@FadingCardGallery.swipeLeft()
            }
        })
        // A separate detector recognises single taps alongside flings; a confirmed tap is mapped
        // to an item in onGalleryClicked.
        clickGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                this@FadingCardGallery.onGalleryClicked(e)
                return super.onSingleTapConfirmed(e)
            }
        })
        onTouchListener = DirectionalTouchListener()
    }

    /**
     * This is the second round, started by animateSwipe; offset is the negative of the swipe's
     * offset, so cards leave one side and return from the other.
     */
    private fun animateBackToOrigin(offset: Float, goingRight: Boolean) {
        // Place the cards at the given offset, then animate them back to their origin
        var index = 0
        animationsCompleted = 0
        val currentCards = if (goingRight) {
            // paginationIndex already points past the visible page, so going back one page
            // means stepping back two pages before the contents are reloaded
            paginationIndex = max(0, paginationIndex - (visibleCount * 2))
            containers.reversed()
        } else {
            containers
        }
        // The page is swapped while every card is still fully transparent from the fade-out.
        initializeViewContents()

        currentCards.forEach {
            it.translationX = offset
            // With a 50 ms delay, three cards start at 0, 50 and 100 ms. Hidden trailing slots
            // animate too, so the count still reaches visibleCount.
            it.animate().translationX(0f).alpha(1f).setStartDelay((index * animationDelay)).withEndAction {
                if (++animationsCompleted >= visibleCount) {
                    isSwiping = false
                }
            }
            ++index
        }
    }

    /**
     * First round of a page change: each slot slides by translationOffset in the swipe direction
     * while fading out.
     */
    private fun animateSwipe(goingRight: Boolean) {
        var index = 0
        animationsCompleted = 0
        isSwiping = true
        val offset = if (goingRight) {
            translationOffset
        } else {
            -1 * translationOffset
        }

        // Going right, the slot at the end of the layout order starts first, so the stagger
        // follows the motion.
        val currentCards = if (goingRight) {
            containers.reversed()
        } else {
            containers
        }

        currentCards.forEach {
            it.animate().translationX(offset).alpha(0f).setStartDelay((index * animationDelay)).withEndAction {
                // The page swap starts only after the last slot finishes. For a left swipe with
                // offset 50, cards go to -50 and return from +50.
                if (++animationsCompleted >= visibleCount) {
                    animateBackToOrigin(-1 * offset, goingRight)
                }
            }
            ++index
        }
    }

    private fun initialize() {
        adapter ?: throw IllegalStateException("FadingCardGallery adapter must not be null")
        removeAllViews()
        containers.clear()
        animationsCompleted = 0
        paginationIndex = 0
        // Each slot has zero width and weight 1, so weightSum makes them share the width equally;
        // every slot except the last gets cardSpacing as its end margin.
        weightSum = visibleCount.toFloat()
        for (i in 0 until visibleCount) {
            val container = FrameLayout(context)
            containers.add(container)
            container.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f).apply {
                if (i < visibleCount - 1) {
                    marginEnd = cardSpacing
                }
            }
            container.visibility = INVISIBLE
            addView(container)
        }

        initializeViewContents()
    }

    /**
     * Fills slot i with the adapter item at paginationIndex + i and hides slots past the end. With
     * 5 items, paginationIndex 3 and 3 slots, it shows items 3 and 4 and hides the third slot.
     */
    private fun initializeViewContents() {
        val adapter = adapter ?: throw IllegalStateException("Adapter must not be null")
        containers.forEachIndexed { index, viewGroup ->
            val adapterIndex = paginationIndex + index
            if (adapterIndex < adapter.count) {
                // The container's current child is offered as convertView for reuse. A different
                // view returned by the adapter replaces it.
                val currentView = viewGroup.getChildAt(0)
                val view = adapter.getView(adapterIndex, currentView, viewGroup)
                if (view !== currentView) {
                    viewGroup.removeAllViews()
                    viewGroup.addView(view)
                }
                viewGroup.visibility = VISIBLE
            } else {
                viewGroup.visibility = INVISIBLE
            }
        }
        // Advances even when the page is partly empty. With 5 items it becomes 6, so swipeLeft's
        // count check fails and paging stops.
        paginationIndex += visibleCount
    }

    /**
     * Reports the adapter position of the visible slot under the tap. With 3 slots and
     * paginationIndex 6, a tap on the second slot reports 6 - 3 + 1 = 4.
     */
    private fun onGalleryClicked(event: MotionEvent?) {
        event ?: return
        val viewRectHolder = Rect()
        // Only trailing slots are ever hidden, so indices in this filtered list match slot
        // indices.
        val activeContainers = containers.filter { it.visibility == VISIBLE }
        activeContainers.forEachIndexed { index, viewGroup ->
            viewGroup.getHitRect(viewRectHolder)
            if (viewRectHolder.contains(event.x.toInt(), event.y.toInt())) {
                onGalleryEventListener?.onItemClicked(paginationIndex - visibleCount + index)
            }
        }
    }

    private fun swipeLeft() {
        adapter?.let {
            // Moves forward only while items remain beyond the shown page. The listener is told
            // when the animation starts, not when it ends.
            if (it.count - paginationIndex > 0 && !isSwiping) {
                animateSwipe(false)
                onGalleryEventListener?.onGallerySwipedLeft()
            }
        }
    }

    private fun swipeRight() {
        // Above visibleCount means the shown page is not the first: with 3 slots, it is 3 on the
        // first page and 6 on the second.
        if (adapter != null && paginationIndex > visibleCount && !isSwiping) {
            animateSwipe(true)
            onGalleryEventListener?.onGallerySwipedRight()
        }
    }

    /**
     * Null arguments keep the current value. With an adapter set, the row is rebuilt and returns
     * to the first page.
     */
    fun configure(
        visibleCount: Int? = null,
        cardSpacing: Int? = null,
        translationOffset: Float? = null,
        animationDelay: Long? = null
    ) {
        this.visibleCount = visibleCount ?: this.visibleCount
        this.cardSpacing = cardSpacing ?: this.cardSpacing
        this.translationOffset = translationOffset ?: this.translationOffset
        this.animationDelay = animationDelay ?: this.animationDelay

        adapter?.let {
            initialize()
        }
    }

    /**
     * Gives the gallery's detectors every down, move, up and cancel event, even ones headed for a
     * child, then leaves the interception decision to the default.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> onTouchEvent(ev)
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            gestureDetector.onTouchEvent(it)
            clickGestureDetector.onTouchEvent(it)
        }
        // DirectionalTouchListener always returns true, so the gallery keeps receiving the rest of
        // a gesture that reaches it.
        return onTouchListener.onTouch(this, event)
    }

    /**
     * initialize resets the index to 0, so the requested index is restored before the page loads.
     * Without an adapter the value is only stored, and the next adapter assignment resets it to 0.
     */
    fun paginate(paginationIndex: Int) {
        this.paginationIndex = paginationIndex
        adapter?.let {
            initialize()
            this.paginationIndex = paginationIndex
            initializeViewContents()
        }
    }

    fun getPaginationIndex() = paginationIndex

    /**
     * At touch down, the parent is stopped from taking the gesture. It is allowed again once the
     * finger moves more vertically than horizontally, or when the gesture ends.
     */
    private class DirectionalTouchListener() : View.OnTouchListener {

        private var actionDownEvent: MotionEvent? = null

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(targetView: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A copy is kept because the passed event may be reused; the copy is recycled
                    // at up or cancel.
                    actionDownEvent = MotionEvent.obtain(event)
                    targetView?.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (
                        actionDownEvent != null &&
                        event != null &&
                        isVerticalSwipe(actionDownEvent!!, event) &&
                        targetView != null
                    ) {
                        targetView.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    actionDownEvent?.recycle()
                    targetView?.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            return true
        }

        private fun isVerticalSwipe(originalEvent: MotionEvent, newEvent: MotionEvent): Boolean {
            val deltaY = newEvent.y - originalEvent.y
            val deltaX = newEvent.x - originalEvent.x
            return abs(deltaY) > abs(deltaX)
        }
    }

    private abstract class FlingListener : GestureDetector.SimpleOnGestureListener() {
        companion object {
            private const val SWIPE_THRESHOLD = 100
            private const val SWIPE_VELOCITY_THRESHOLD = 100
        }

        abstract fun onSwipeRight()
        abstract fun onSwipeLeft()

        /**
         * A swipe needs horizontal dominance, over 100 pixels of travel and over 100 pixels per
         * second; a positive diffX (the finger moving right) calls onSwipeRight.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val diffY = e2.y - e1?.y.orZero()
            val diffX = e2.x - e1?.x.orZero()
            return if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        /**
         * Returning true at touch down keeps GestureDetector tracking the gesture, so onFling can
         * fire.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    }

    interface OnGalleryEventListener {
        fun onGallerySwipedRight()
        fun onGallerySwipedLeft()
        fun onItemClicked(position: Int)
    }

}
