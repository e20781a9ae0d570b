/*
 * Shows an adapter's items as pages of equally wide cards in a horizontal row, and pages through
 * them with animated horizontal flings. initialize builds one FrameLayout slot per visible card.
 * initializeViewContents binds the current page into those slots and then moves paginationIndex to
 * the start of the next page. A fling runs animateSwipe, which slides and fades every slot out in
 * turn; once visibleCount end actions have run, animateBackToOrigin binds the new page and slides
 * the slots back in from the other side. Each touch event goes to both gesture detectors and to a
 * listener that lets a parent take over vertical drags.
 */
package com.dranelix.android.apps.ui.view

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
import com.dranelix.android.apps.R
import com.dranelix.android.apps.utils.extensions.orZero
import kotlin.math.abs
import unnamed.ErrorReporter

class FadingCardGallery @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var adapter: BaseAdapter? = null
        /**
         * Setting any adapter, even the same one again, rebuilds all slots and returns to the
         * first page; setting null only reports an error and leaves the old slots in place.
         */
        set (newAdapter) {
            field = newAdapter
            initialize()
        }

    /**
     * Holds one slot per visible card, in left-to-right order; initialize refills it, so its size
     * matches visibleCount after each rebuild.
     */
    private val containers = ArrayList<ViewGroup>()
    /**
     * Adapter index just past the page on screen. Example: with visibleCount 3 and the second page
     * shown, it is 6.
     */
    private var paginationIndex = 0

    private val gestureDetector: GestureDetector
    private val clickGestureDetector: GestureDetector
    private val onTouchListener = DirectionalTouchListener()
    /**
     * Counts end actions within one animation phase; each phase resets it to 0 and acts once it
     * reaches visibleCount.
     */
    private var animationsCompleted = 0
    /**
     * Set for the whole slide-out and slide-in sequence, so further flings are ignored until the
     * last slide-in ends.
     */
    private var isSwiping = false

    private var visibleCount = 0
    private var cardSpacing = 0
    private var translationOffset = 0f
    private var animationDelay = 0L

    var onGalleryEventListener: OnGalleryEventListener? = null

    init {
        // A leftward fling moves to the next page and a rightward fling moves back one page.
        gestureDetector = GestureDetector(context, object : FlingListener() {
            override fun onSwipeLeft() = swipeLeft()
            override fun onSwipeRight() = swipeRight()
        })
        // Single taps are confirmed only after the double-tap timeout, so item clicks are reported
        // with that delay.
        clickGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                onGalleryClicked(event)
                return super.onSingleTapConfirmed(event)
            }
        })

        orientation = LinearLayout.HORIZONTAL

        // Load attributes
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FadingCardGallery, 0, 0)
        try {
            // These defaults apply when the attribute is missing; configure can override them
            // later.
            visibleCount = typedArray.getInteger(R.styleable.FadingCardGallery_visibleCount, 3)
            // The fallback of 10 is taken as raw pixels, not dp.
            cardSpacing = typedArray.getDimensionPixelSize(R.styleable.FadingCardGallery_cardSpacing, 10)
            translationOffset = typedArray.getFloat(R.styleable.FadingCardGallery_translationOffset, 50f)
            animationDelay = typedArray.getInteger(R.styleable.FadingCardGallery_animationDelay, 50).toLong()
        } finally {
            typedArray.recycle()
        }
    }

    private fun onGalleryClicked(motionEvent: MotionEvent?) {
        if (motionEvent != null) {
            val textRect = Rect()
            // Only trailing slots are ever hidden, so a slot's position in this filtered list
            // matches its position in the row.
            val visibleContainers = containers.filter { it.visibility == View.VISIBLE }

            visibleContainers.forEachIndexed { index, container ->
                container.getHitRect(textRect)
                // getHitRect gives the slot's bounds in this gallery's coordinates, which are the
                // same coordinates as the event's x and y.
                val filter = textRect.contains(motionEvent.x.toInt(), motionEvent.y.toInt())
                if (filter) {
                    // Converts the slot position to an adapter index. Example: visibleCount 3,
                    // paginationIndex 6, tap on the middle slot gives 6 - 3 + 1 = 4.
                    onGalleryEventListener?.onItemClicked(paginationIndex - visibleCount + index)
                }
            }
        }
    }

    abstract class FlingListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true on down is needed, or GestureDetector drops the rest of the gesture and
         * never reports a fling.
         */
        override fun onDown(event: MotionEvent): Boolean = true
        override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val diffY = event2.y - event1?.y.orZero()
            val diffX = event2.x - event1?.x.orZero()

            // A fling counts only if it is mostly horizontal, travels more than 100 px and moves
            // faster than 100 px per second.
            return if (abs(diffX) > abs(diffY) && abs(diffX) > 100 && abs(velocityX) > 100) {
                // A positive diffX means the finger moved right.
                if (diffX > 0) {
                    onSwipeRight()
                } else {
                    onSwipeLeft()
                }
                true
            } else {
                false
            }
        }

        abstract fun onSwipeLeft()
        abstract fun onSwipeRight()

    }

    /**
     * Keeps a parent from intercepting horizontal drags, but hands vertical drags back to it.
     */
    class DirectionalTouchListener : View.OnTouchListener {
        private var actionDownEvent: MotionEvent? = null

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The copy is needed because the framework may reuse the event object after
                    // dispatch.
                    actionDownEvent = MotionEvent.obtain(event)
                    view?.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    actionDownEvent?.let { downEvent ->
                        event?.let {
                            // Compares the total movement since the down event, not the last step
                            // only.
                            if (isVerticalSwipe(downEvent, it)) {
                                view?.parent?.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    actionDownEvent?.run { recycle() }
                    view?.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }

            // Always consumes the event, so the gallery keeps receiving the rest of the gesture.
            return true
        }

        private fun isVerticalSwipe(actionDownEvent: MotionEvent, event: MotionEvent): Boolean =
            (abs(event.y - actionDownEvent.y) > abs(event.x - actionDownEvent.x))
    }

    /**
     * Forwards the gesture to onTouchEvent even when a child card would consume it, so flings and
     * taps over cards are still detected.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> onTouchEvent(event)
        }

        // Children still receive the event unless the LinearLayout default decides to intercept
        // it.
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Returning true keeps the down event claimed, so later move and up events arrive here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            gestureDetector.onTouchEvent(it)
            clickGestureDetector.onTouchEvent(it)
        }

        onTouchListener.onTouch(this, event)
        return true
    }

    /**
     * A null argument keeps the current value.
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

        // Applying new values rebuilds the slots and resets paging to the first page.
        if (adapter != null) {
            initialize()
        }
    }

    private fun swipeLeft() {
        // Allowed only while items remain past the current page. Example: count 5, visibleCount 3,
        // paginationIndex 3 gives 2 > 0, so the swipe goes ahead; at 6 it is refused.
        adapter?.let { adapter ->
            if (adapter.count - paginationIndex > 0 && !isSwiping) {
                animateSwipe(false)
                onGalleryEventListener?.onGallerySwipedLeft()
            }
        }
    }

    private fun swipeRight() {
        // Allowed only when the page on screen is not the first one, meaning paginationIndex is
        // larger than one page.
        if (adapter != null && paginationIndex > visibleCount && !isSwiping) {
            animateSwipe(true)
            onGalleryEventListener?.onGallerySwipedRight()
        }
    }

    private fun animateSwipe(isRight: Boolean) {
        animationsCompleted = 0
        isSwiping = true

        // Rightward swipes move the cards right, starting from the rightmost slot; leftward swipes
        // move them left, starting from the leftmost slot.
        var x = translationOffset
        var containers = this.containers.asSequence()

        if (isRight) {
            containers = this.containers.reversed().asSequence()
        } else {
            x *= -1
        }

        // Each slot starts animationDelay ms after the one before it, giving a cascade.
        containers.forEachIndexed { i, view ->
            view.animate()
                .translationX(x)
                .alpha(0f)
                .setStartDelay(i * animationDelay)
                .withEndAction {
                    animationsCompleted++
                    if (animationsCompleted >= visibleCount) {
                        // The new page enters from the side opposite to where the old one left.
                        animateBackToOrigin(-1 * x, isRight)
                    }
                }
        }
    }

    private fun animateBackToOrigin(startXOffset: Float, isRight: Boolean) {
        animationsCompleted = 0

        var views = containers.asSequence()
        // Clamping keeps the index from going below 0. Example: visibleCount 3 and paginationIndex
        // 9 gives 3, so items 3 to 5 are bound next.
        if (isRight) {
            // paginationIndex already points past the shown page, so step back two pages
            paginationIndex = (paginationIndex - visibleCount*2).takeIf { it > 0 } ?: 0
            views = containers.reversed().asSequence()
        }

        // Binding happens while the slots are still faded out, so the content swap is not visible.
        initializeViewContents()

        views.forEachIndexed { i, view ->
            view.run {
                // Jumping to the start offset before animating makes each card slide in from that
                // side instead of from where it faded out.
                translationX = startXOffset
                animate()
                    .translationX(0f)
                    .alpha(1f)
                    .setStartDelay(i * animationDelay)
                    .withEndAction {
                        animationsCompleted++
                        if (animationsCompleted >= visibleCount) {
                            // Clearing the flag here, not earlier, blocks new swipes until every
                            // slot has returned.
                            isSwiping = false
                        }
                    }
            }
        }
    }

    private fun initialize() {
        if (adapter != null) {
            removeAllViews()
            containers.clear()
            animationsCompleted = 0
            paginationIndex = 0

            // With a weightSum of visibleCount, zero width and weight 1 on each slot, every slot
            // gets an equal share of the width.
            this.weightSum = visibleCount.toFloat()

            repeat(visibleCount) { i ->
                val container = FrameLayout(context)
                containers.add(container)
                (LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)).apply {
                    // Only the last slot gets no end margin, so spacing appears only between
                    // cards.
                    if (i < visibleCount -1) {
                        marginEnd = cardSpacing
                    }

                    container.layoutParams = this
                }
                // Slots start hidden; initializeViewContents shows only those that receive an
                // item.
                container.visibility = View.INVISIBLE
                addView(container)
            }

            initializeViewContents()
        } else {
            ErrorReporter.report("FadingCardGallery adapter must not be null")
        }
    }

    private fun initializeViewContents() {

        adapter?.run {
            containers.forEachIndexed { i, view ->
                val index = paginationIndex + i
                // Example: count 5, visibleCount 3, paginationIndex 3 shows items 3 and 4 and
                // hides the third slot.
                if (index < count) {
                    // The slot's existing child is passed to the adapter for reuse; a different
                    // view returned by the adapter replaces it.
                    val currentChildView = view.getChildAt(0)
                    (getView(index, currentChildView, view)).run {
                        if (this !== currentChildView) {
                            view.removeAllViews()
                            view.addView(this)
                        }
                    }
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }
            }

            // Advances by a full page even when the page is partly empty, which is what the swipe
            // checks and the click index math rely on.
            paginationIndex += visibleCount

        } ?: ErrorReporter.report("Adapter must not be null")
    }

    /**
     * onItemClicked receives an adapter position.
     */
    interface OnGalleryEventListener {
        fun onItemClicked(toItemIndex: Int)
        fun onGallerySwipedLeft()
        fun onGallerySwipedRight()
    }

}
