/*
 * Shows adapter views as a stack of FrameLayout containers that the user drags sideways. A left
 * drag past the threshold flies the top card off and recycles its container to the back. A right
 * drag pulls the previous card back in from the left. While the front card moves, update()
 * rescales and offsets the cards behind it, and topIndex tracks the adapter position at the front.
 * A left drag on the last card, when refresh is enabled, shows a progress ring and on release
 * rebinds everything from position zero. Gestures do nothing until an adapter is assigned, which
 * builds the containers.
 */
package com.dranelix.android.apps.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.dranelix.android.apps.R
import java.util.LinkedList
import kotlin.math.abs

class CardStackView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel step in X and Y between neighbouring cards; update() slides each back card one step
     * toward the front as the top card is dragged.
     */
    private var cardOffset: Int = 0
    /**
     * Number of containers built by initialize(); a reverse drag can temporarily add one more.
     */
    private var visibleCount: Int = 0
    private var scaleDiff: Float = 0f
    /**
     * Compared with abs(getPercent()) on release, so 0.8 means the top card must sit more than 40%
     * of the view width from rest.
     */
    private var swipeThreshold: Float = 0f
    private var shouldRefresh: Boolean = false
    /**
     * True from the first drag update until the fly-off ends, the card is released below
     * threshold, or the refresh slide ends; while true, ACTION_DOWN is not claimed.
     */
    private var isDragging: Boolean = false
    /**
     * Set once a left drag starts on the last card; performRefreshIfNeeded() reads it on release.
     */
    private var isRefreshing: Boolean = false
    private var refreshProgressbar: DeterminateCircularProgressBar? = null
    /**
     * Index 0 is the front, last-drawn card; the last element is the bottom card that receives the
     * next adapter view.
     */
    private val containers: LinkedList<ViewGroup> = LinkedList()

    /**
     * These three are read only when a refresh bar is created, so configureRefreshProgressBar()
     * affects the next refresh, not a bar already showing.
     */
    private var progressBarSize: Int = 100
    private var progressBarColor: Int = context.getColor(android.R.color.white)
    private var progressBarStrokeWidth: Float = 2f

    /**
     * Copy of the gesture's ACTION_DOWN, kept because the framework reuses the original event
     * object; while null, move and up events are ignored.
     */
    private var actionDownEvent: MotionEvent? = null

    private val tapGestureDetector: GestureDetector = GestureDetector(context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // Reports topIndex, the adapter position of the front card.
                    cardEventListener?.onCardClicked(topIndex)
                    return true
                }
            }
    )

    var topIndex: Int = 0
        private set

    var cardEventListener: CardEventListener? = null
    var adapter: BaseAdapter? = null
        set(value) {
            field = value
            initialize()
        }

    init {
        gravity = Gravity.CENTER
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CardStackView, 0, 0)
        try {
            // Defaults when an attribute is absent: three cards, 10 pixel offset, 0.02 scale step,
            // 0.8 threshold, refresh on.
            visibleCount = attributes.getInteger(R.styleable.CardStackView_visibleCards, 3)
            cardOffset = attributes.getDimensionPixelSize(R.styleable.CardStackView_cardOffset, 10)
            scaleDiff = attributes.getFloat(R.styleable.CardStackView_scaleDiff, 0.02f)
            swipeThreshold = attributes.getFloat(R.styleable.CardStackView_swipeThreshold, 0.8f)
            shouldRefresh = attributes.getBoolean(R.styleable.CardStackView_refreshable, true)
        } finally {
            // In finally so the TypedArray is recycled even if reading an attribute throws.
            attributes.recycle()
        }
    }

    /**
     * Drops the bottom container only when a reverse drag added an extra one. With false, the
     * released reversed card stays in front, so the listener hears onCardReversed.
     */
    private fun cleanupExtraCard(lastSwipeOrRefresh: Boolean = true) {
        if (containers.size > visibleCount) {
            removeView(containers.removeLast())
            if (!lastSwipeOrRefresh) {
                cardEventListener?.onCardReversed()
            }
        }
    }

    /**
     * A null argument keeps the current value. With an adapter set, the containers are rebuilt and
     * rebound at the current topIndex.
     */
    fun configure(
            visibleCount: Int? = null,
            cardOffset: Int? = null,
            scaleDiff: Float? = null,
            swipeThreshold: Float? = null,
            shouldRefresh: Boolean? = null
    ) {
        this.visibleCount = visibleCount ?: this.visibleCount
        this.cardOffset = cardOffset ?: this.cardOffset
        this.scaleDiff = scaleDiff ?: this.scaleDiff
        this.swipeThreshold = swipeThreshold ?: this.swipeThreshold
        this.shouldRefresh = shouldRefresh ?: this.shouldRefresh

        if (adapter != null) {
            initialize()
        }
    }

    fun configureRefreshProgressBar(size: Int? = null, color: Int? = null, strokeWidth: Float? = null) {
        progressBarSize = size ?: progressBarSize
        progressBarColor = color ?: progressBarColor
        progressBarStrokeWidth = strokeWidth ?: progressBarStrokeWidth
    }

    /**
     * Fills the whole view and centres itself; the card view is added later as its single child.
     */
    private fun createContainer(): ViewGroup {
        val innerLayout = FrameLayout(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        innerLayout.layoutParams = params
        return innerLayout
    }

    private fun getMinimumTranslationX(): Float {
        // Twice the width to the left, where a parked card lies entirely off screen.
        return (-width).toFloat() * 2f
    }

    // 1 = moved towards the left, 2 = moved towards the right
    private fun getMoveDirection(downEvent: MotionEvent, moveEvent: MotionEvent): Int {
        // Only the horizontal component counts, and an unchanged x gives 2.
        return when (downEvent.x - moveEvent.x > 0) {
            true -> 1
            false -> 2
        }
    }

    private fun getPercent(): Float {
        // Example: width 1000 and translationX -300 give -0.6; anything beyond half the width
        // clamps to -1 or 1.
        val percent = containers.first.translationX * 2.0f / width
        return when {
            percent > 1f -> 1f
            percent < -1f -> -1f
            else -> percent
        }
    }

    private fun handleActionDown(event: MotionEvent) {
        actionDownEvent?.recycle()
        // With no adapter nothing is stored, which disables the move and up handling for this
        // gesture.
        actionDownEvent = if (adapter == null) null else MotionEvent.obtain(event)
    }

    private fun handleActionMove(downEvent: MotionEvent, moveEvent: MotionEvent) {
        val direction = getMoveDirection(downEvent, moveEvent)
        when (direction) {
            1 -> {
                // On the last card a left drag becomes the refresh gesture instead of a swipe.
                if (topIndex >= adapter!!.count - 1) {
                    handleRefresh(downEvent, moveEvent)
                } else {
                    onCardDragging()
                    updateTranslation(downEvent, moveEvent)
                    updateRotation()
                }
            }
            2 -> {
                // Needs an earlier card, or a reverse card already prepared during this drag, to
                // pull back in.
                if (topIndex > 0 || (isDragging && containers.size > visibleCount)) {
                    prepareCardForReverse()
                    onCardDragging()
                    updateReverseTranslation(downEvent, moveEvent)
                    updateRotation()
                }
            }
        }
    }

    private fun handleActionUp(event: MotionEvent) {
        // Read before the stored down event is recycled, since the comparison needs it.
        val direction = getMoveDirection(actionDownEvent!!, event)
        actionDownEvent?.recycle()
        actionDownEvent = null

        // Beyond threshold, refresh if that gesture was active, otherwise fly the card off.
        if (abs(getPercent()) > swipeThreshold) {
            if (performRefreshIfNeeded().not()) {
                performSwipe(direction)
            }
        } else {
            // If a reverse card was added, the bottom container goes and the reversed card stays
            // in front; the following lines snap everything back to rest.
            cleanupExtraCard(false)
            resetTopContainer()
            reset()
            resetRefreshProgressBar()
            isDragging = false
        }
    }

    private fun handleRefresh(downEvent: MotionEvent, moveEvent: MotionEvent) {
        // With refresh disabled, a left drag on the last card does nothing.
        if (!shouldRefresh) {
            return
        }

        // The bar is created once per refresh gesture and reused by later move events.
        if (!isRefreshing) {
            isRefreshing = true
            initializeRefreshProgressBar()
        }
        onCardDragging()
        updateTranslation(downEvent, moveEvent)
        updateRotation()
        updateRefreshProgressBar(downEvent, moveEvent)
    }

    private fun initialize() {
        if (adapter != null) {
            // Containers go to the list front but are appended as children, so containers.first is
            // the one drawn on top.
            removeAllViews()
            containers.clear()
            repeat(visibleCount) {
                val innerLayout = createContainer()
                containers.add(0, innerLayout)
                addView(innerLayout)
            }
            // Puts the back cards at their resting scale and offset.
            update(0f)
            initializeViewContents()
        } else {
            throw IllegalStateException("CardStackView adapter must not be null")
        }
    }

    private fun initializeRefreshProgressBar() {
        refreshProgressbar = DeterminateCircularProgressBar(context)
        refreshProgressbar?.setColor(progressBarColor)
        refreshProgressbar?.setStrokeWidth(progressBarStrokeWidth)
        val params = RelativeLayout.LayoutParams(progressBarSize, progressBarSize)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        refreshProgressbar?.layoutParams = params
        refreshProgressbar?.setProgress(0)
        // Child index 0 draws the bar beneath every card.
        addView(refreshProgressbar, 0)
    }

    private fun initializeViewContents() {
        if (adapter != null) {
            containers.forEachIndexed { index, container ->
                val nextReusableView = topIndex + index
                // Container i shows adapter position topIndex + i; positions past the end leave
                // the container invisible.
                if (nextReusableView < adapter!!.count) {
                    // The container's existing child is offered as convertView, and a view is only
                    // added to an empty container.
                    val view = adapter?.getView(nextReusableView, container.getChildAt(0), container)
                    if (container.childCount == 0) container?.addView(view)
                    container.visibility = View.VISIBLE
                } else {
                    container.visibility = View.INVISIBLE
                }
            }
        } else {
            throw IllegalStateException("CardStackView adapter must not be null")
        }
    }

    private fun isVerticalSwipe(downEvent: MotionEvent, moveEvent: MotionEvent): Boolean {
        return abs(moveEvent.y - downEvent.y) > abs(moveEvent.x - downEvent.x)
    }

    private fun loadNextView() {
        // Runs after topIndex++, so with three cards and topIndex 1 the recycled bottom container
        // shows position 3.
        val nextReusableView = topIndex + visibleCount - 1
        if (nextReusableView < adapter!!.count) {
            val container = containers.last
            val view = adapter!!.getView(nextReusableView, container.getChildAt(0), container)
            // Swaps children only when the adapter returned a different view than the one offered
            // for reuse.
            if (container.getChildAt(0) !== view) {
                container.removeAllViews()
                container.addView(view)
            }
        } else {
            containers.last.visibility = View.INVISIBLE
        }
    }

    /**
     * Sends the front container to child index 0 so it draws beneath the others, then moves it
     * from the list head to its tail.
     */
    private fun moveTopToBottom() {
        removeView(containers.first)
        addView(containers.first, 0)
        containers.offer(containers.poll())
    }

    private fun onCardDragging() {
        isDragging = true
        update(getPercent())
    }

    /**
     * Runs when the fly-off ends; reset() clears the moved container's transforms before it is
     * rebound as the bottom card.
     */
    private fun onCardSwiped(direction: Int) {
        moveTopToBottom()
        reset()
        topIndex++
        loadNextView()
        cleanupExtraCard()

        // Only left swipes are reported; a direction-2 release past the threshold moves the card
        // without notifying.
        when (direction) {
            1 -> {
                cardEventListener?.onCardSwiped()
            }
        }
        isDragging = false
    }

    private fun performRefreshIfNeeded(): Boolean {
        if (!isRefreshing) return false

        resetRefreshProgressBar()
        // Rebinds every container from position zero, then slides the whole view in from the left.
        topIndex = 0
        reset()
        initializeViewContents()
        translationX = getMinimumTranslationX()
        animate()
                .translationX(0f)
                .setDuration(300)
                .setInterpolator(OvershootInterpolator(1.5f))
                .setListener(object : AnimatorListenerAdapter() {
                    // The flags stay set until the slide ends, so ACTION_DOWN is declined
                    // meanwhile.
                    override fun onAnimationEnd(animation: Animator) {
                        isRefreshing = false
                        isDragging = false
                        cardEventListener?.onRefresh()
                    }
                })
                .start()

        // True tells handleActionUp not to swipe as well.
        return true
    }

    private fun performSwipe(direction: Int) {
        val animatedDistance = -2 * width.toFloat()
        containers.first
                .animate()
                .translationX(animatedDistance)
                .setDuration(400)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onCardSwiped(direction)
                    }
                })
                .start()
    }

    private fun prepareCardForReverse() {
        // At most one extra card: once prepared, later right moves only move it.
        if (containers.size > visibleCount) return
        // The pulled-back card is the one before the current front, so topIndex moves first and
        // the new container is bound to it.
        topIndex--

        val container = createContainer()

        // A fresh container has no child, so no view is offered for reuse.
        val view = adapter?.getView(topIndex, container.getChildAt(0), container)

        if (container.childCount == 0) container?.addView(view)
        containers.addFirst(container)

        // Appended last so it draws above the current front; it starts off screen on the left,
        // tilted.
        addView(container)
        containers.first?.let {
            it.translationX = getMinimumTranslationX()
            it.rotation = -15f
        }
    }

    private fun reset() {
        containers.forEach {
            // Clears drag and animation transforms from every container before update(0f) lays out
            // the back cards again.
            it.translationX = 0f
            it.scaleY = 1f
            it.scaleX = 1f
            it.rotation = 0f
        }
        update(0f)
    }

    private fun resetRefreshProgressBar() {
        // Removes the bar only during an active refresh and clears isRefreshing with it.
        if (isRefreshing && refreshProgressbar != null) {
            removeView(refreshProgressbar)
            refreshProgressbar = null
            isRefreshing = false
        }
    }

    private fun resetTopContainer() {
        containers
                .first
                .animate()
                .translationX(0f)
                .rotation(0f)
                .setDuration(300)
                .setInterpolator(OvershootInterpolator(1.5f))
                .setListener(null)
                .start()
    }

    private fun shouldTriggerMovement(moveEvent: MotionEvent): Boolean {
        // Horizontal travel must exceed 50 pixels before any drag starts, so small movements stay
        // taps.
        return abs(actionDownEvent!!.rawX - moveEvent.rawX.toFloat()) > 50f
    }

    private fun update(percent: Float) {
        // Index 0, the front card, is left to the drag code. With scaleDiff 0.02, cardOffset 10
        // and percent 0.5, card 1 scales from 0.98 to 0.99 and card 2 moves from 20 to 15 pixels.
        for (i in 1 until visibleCount) {
            val container = containers[i]
            val prevScale = 1f - i * scaleDiff
            val currentScale = 1f - (i - 1) * scaleDiff
            val scale = prevScale + abs(percent) * (currentScale - prevScale)
            container.scaleX = scale
            container.scaleY = scale

            val prevTranslationY = i * cardOffset
            val currentTranslationY = (i - 1) * cardOffset
            val prevTranslationX = i * cardOffset
            val currentTranslationX = (i - 1) * cardOffset
            val translationY = prevTranslationY - abs(percent) * (prevTranslationY - currentTranslationY)

            val translationX = prevTranslationX - abs(percent) * (prevTranslationX - currentTranslationX)
            container.translationY = translationY.toFloat()
            container.translationX = translationX.toFloat()
        }
    }

    private fun updateRefreshProgressBar(downEvent: MotionEvent, moveEvent: MotionEvent) {
        // Reaches 100 exactly at the release threshold: percent 0.4 with threshold 0.8 gives 50.
        val progress = abs(getPercent()) * 100 / swipeThreshold
        refreshProgressbar?.setProgress(progress.toInt())
        // Below full progress the bar follows the finger at half its horizontal travel; at 100 it
        // stays where it was.
        if (progress < 100) {
            val offset = abs(moveEvent.rawX - downEvent.rawX) / 2
            refreshProgressbar?.translationX = offset
        }
    }

    private fun updateReverseTranslation(downEvent: MotionEvent, moveEvent: MotionEvent) {
        containers.first?.apply {
            // Starts the card one width to the left and brings it in with finger travel, less the
            // 50 pixel start distance: width 1000 and 300 pixels of travel give -750.
            translationX = -this@CardStackView.width + abs(moveEvent.rawX - downEvent.rawX) - 50f
        }
    }

    private fun updateRotation() {
        // Tilts up to 15 degrees toward the drag, following the clamped percent.
        containers.first.rotation = 15f * getPercent()
    }

    private fun updateTranslation(downEvent: MotionEvent, moveEvent: MotionEvent) {
            // Adding 50 cancels the 50 pixel start distance of a left drag: 80 pixels of travel
            // give -30.
            containers.first.translationX = moveEvent.rawX - downEvent.rawX + 50f
    }

    // Feeds the gesture to onTouchEvent while leaving the interception decision to the default behaviour
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN || ev?.action == MotionEvent.ACTION_MOVE ||
                ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL) {
            // Runs the gesture logic here so the stack reacts even while a child view receives the
            // events.
            onTouchEvent(ev)
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            tapGestureDetector.onTouchEvent(event)
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Claims the gesture from scrolling parents until it turns out vertical or ends.
                parent?.requestDisallowInterceptTouchEvent(true)
                if (!isDragging) handleActionDown(event!!)
                // Declines a new gesture while a card is still animating.
                return isDragging.not()
            }

            MotionEvent.ACTION_MOVE -> {
                if (actionDownEvent != null) {
                    if (isVerticalSwipe(actionDownEvent!!, event!!)) {
                        // A mostly vertical move hands the gesture back to the parent.
                        parent?.requestDisallowInterceptTouchEvent(false)
                    } else {
                        if (shouldTriggerMovement(event)) {
                            handleActionMove(actionDownEvent!!, event)
                        }
                    }
                }
                return true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (actionDownEvent != null) {
                    // Cancel is handled like a release, so an interrupted drag still settles.
                    handleActionUp(event!!)
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
                return true
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * onCardSwiped fires only for left swipes, onCardReversed when a released right drag keeps the
     * previous card in front, and onRefresh after the refresh slide ends.
     */
    interface CardEventListener {
        fun onCardSwiped()
        fun onCardClicked(position: Int)
        fun onCardReversed()
        fun onRefresh()
    }
}
