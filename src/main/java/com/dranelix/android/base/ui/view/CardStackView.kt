/*
 * Shows adapter items as a stack of cards. Dragging left swipes the top card away and dragging
 * right brings the previous card back; dragging left on the last card pulls to refresh and
 * restarts at the first item. A fixed set of FrameLayout containers sits in `containers`, top card
 * first. The list is rotated on each swipe and refilled from the adapter, while `update` scales
 * and offsets the cards beneath in step with the top card's progress from `getPercent`. Touches
 * pass through `onInterceptTouchEvent` and `onTouchEvent`, which store the down event, route moves
 * to `handleActionMove` and decide the outcome in `handleActionUp`. `isDragging` stays set until
 * the release animation ends.
 */
package com.dranelix.android.base.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible

import com.dranelix.android.base.R

import java.util.LinkedList

import kotlin.math.abs

class CardStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_VISIBLE_COUNT = 3
        /**
         * Default gap between stacked cards; getDimensionPixelSize treats it as raw pixels, and
         * update applies it per depth level to both translationX and translationY.
         */
        private const val DEFAULT_CARD_OFFSET = 10
        /**
         * Scale step per depth level: with 0.02 the second card is drawn at 0.98 and the third at
         * 0.96.
         */
        private const val DEFAULT_SCALE_DIFF = 0.02f
        private const val SWIPE_ANIMATION_DURATION = 400L
        private const val RESET_ANIMATION_DURATION = 300L
        private const val ANIMATION_SPRING_TENSION = 1.5f
        /**
         * Horizontal pixels the finger must travel before a drag starts; the translation formulas
         * offset it again so the card starts near zero instead of jumping.
         */
        private const val INITIAL_MOVE_THRESHOLD = 50
        private const val FORWARD = 1
        private const val REVERSE = 2
        /**
         * Compared with abs(getPercent()), which reaches 1 at half the width, so 0.8 needs a
         * translation beyond 40% of the view width.
         */
        private const val DEFAULT_SWIPE_THRESHOLD = 0.8f
        private const val DEFAULT_SHOULD_REFRESH = true
        private const val MAX_ROTATION_ANGLE = 15
        private const val DEFAULT_PROGRESS_BAR_SIZE = 100
        private const val DEFAULT_PROGRESS_BAR_STROKE_WIDTH = 2f
        @ColorRes
        private val DEFAULT_PROGRESS_BAR_COLOR = android.R.color.white

        @Retention(AnnotationRetention.SOURCE)
        annotation class Direction
    }

    /**
     * Ordered from top card (first) to bottom, the reverse of the child drawing order. Normally
     * holds exactly visibleCount entries, or one more while a reversed card is present.
     */
    private val containers = LinkedList<ViewGroup>()
    /**
     * Private copy of ACTION_DOWN, recycled on the next down or on release; while null, moves and
     * releases are ignored.
     */
    private var actionDownEvent: MotionEvent? = null

    /**
     * The setter rebuilds the stack at the current topIndex; assigning null throws
     * IllegalStateException from initialize.
     */
    var adapter: BaseAdapter? = null
        set(value) {
            field = value
            initialize()
        }
    /**
     * Adapter position of the top card: advanced after a swipe, decremented in
     * prepareCardForReverse and set to 0 by a refresh.
     */
    var topIndex: Int = 0
        private set

    /**
     * Set when a pull on the last card creates the refresh bar; while set, a release past the
     * threshold refreshes instead of swiping.
     */
    private var isRefreshing = false
    private var progressBarSize: Int = DEFAULT_PROGRESS_BAR_SIZE
    private var progressBarColor: Int = ContextCompat.getColor(context, DEFAULT_PROGRESS_BAR_COLOR)
    private var progressBarStrokeWidth = DEFAULT_PROGRESS_BAR_STROKE_WIDTH
    private var refreshProgressbar: DeterminateCircularProgressBar? = null
    private var visibleCount: Int = 0
    private var swipeThreshold: Float = 0f
    private var scaleDiff: Float = 0f
    private var cardOffset: Int = 0
    /**
     * Set once a card moves and cleared only when the release completes, after any animation;
     * while set, a new ACTION_DOWN is not recorded.
     */
    private var isDragging: Boolean = false
    private var shouldRefresh = false
    /**
     * Receives every touch event; a single tap reports the current topIndex.
     */
    private val tapGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            cardEventListener?.onCardClicked(topIndex)
            return true
        }
    })

    /**
     * onCardSwiped fires only for forward swipes, onCardReversed when a reversed card is kept,
     * onRefresh after the refresh slide-in ends.
     */
    interface CardEventListener {
        fun onCardClicked(position: Int)
        fun onCardSwiped()
        fun onCardReversed()
        fun onRefresh()
    }

    var cardEventListener: CardEventListener? = null

    init {
        setGravity(Gravity.CENTER)
        // With no XML attributes every value takes its companion default; the array is recycled in
        // finally even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CardStackView, 0, 0).also { typedArray ->
            try {
                visibleCount = typedArray.getInteger(R.styleable.CardStackView_visibleCards, DEFAULT_VISIBLE_COUNT)
                cardOffset =
                    typedArray.getDimensionPixelSize(R.styleable.CardStackView_cardOffset, DEFAULT_CARD_OFFSET)
                scaleDiff = typedArray.getFloat(R.styleable.CardStackView_scaleDiff, DEFAULT_SCALE_DIFF)
                swipeThreshold = typedArray.getFloat(R.styleable.CardStackView_swipeThreshold, DEFAULT_SWIPE_THRESHOLD)
                shouldRefresh = typedArray.getBoolean(R.styleable.CardStackView_refreshable, DEFAULT_SHOULD_REFRESH)
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * Without an adapter only topIndex is stored, for use when one is assigned; positions past the
     * end leave every container invisible.
     */
    fun paginate(topIndex: Int) {
        this.topIndex = topIndex
        adapter?.let {
            initialize()
        }
    }

    /**
     * A null argument keeps the current value; visibleCount, offset and scale reach the layout
     * only through the rebuild, which runs only when an adapter is set.
     */
    fun configure(
        count: Int? = null,
        offset: Int? = null,
        diff: Float? = null,
        threshold: Float? = null,
        refresh: Boolean? = null
    ) {
        this.visibleCount = count ?: this.visibleCount
        this.cardOffset = offset ?: this.cardOffset
        this.scaleDiff = diff ?: this.scaleDiff
        this.swipeThreshold = threshold ?: this.swipeThreshold
        this.shouldRefresh = refresh ?: this.shouldRefresh
        adapter?.let {
            initialize()
        }
    }

    /**
     * Read when the refresh bar is next created, so a bar already on screen keeps its look; color
     * is a resolved color value, not a resource id.
     */
    fun configureRefreshProgressBar(
        size: Int? = null,
        color: Int? = null,
        strokeWidth: Float? = null
    ) {
        this.progressBarSize = size ?: this.progressBarSize
        this.progressBarColor = color ?: this.progressBarColor
        this.progressBarStrokeWidth = strokeWidth ?: this.progressBarStrokeWidth
    }

    /**
     * Runs the drag logic for these actions before children see them, then returns the base
     * result, so dragging is tracked while child views still get their touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            onTouchEvent(event)
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let { tapGestureDetector.onTouchEvent(it) }

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Blocks a scrolling parent from taking a horizontal drag; released again on a
                // vertical move or at the end of the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                // A gesture starting during the previous release animation stores no down copy, so
                // its moves and release do nothing.
                if (isDragging) {
                    return false
                }
                handleActionDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                actionDownEvent?.let { downEvent ->
                    if (isVerticalSwipe(downEvent, event)) {
                        // Direction is judged from the total movement since the down point on
                        // every move; dy 80 against dx 30 hands the gesture back to the parent.
                        parent?.requestDisallowInterceptTouchEvent(false)
                    } else if (shouldTriggerMovement(event)) {
                        handleActionMove(actionDownEvent!!, event)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (actionDownEvent != null) {
                    handleActionUp(event)
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            else -> return super.onTouchEvent(event)
        }
        return true
    }

    private fun isVerticalSwipe(firstEvent: MotionEvent, secondEvent: MotionEvent): Boolean {
        val yChange = secondEvent.y - firstEvent.y
        val xChange = secondEvent.x - firstEvent.x
        return Math.abs(yChange) > Math.abs(xChange)
    }

    private fun handleActionDown(event: MotionEvent) {
        actionDownEvent?.recycle()
        actionDownEvent = if (adapter == null) null else MotionEvent.obtain(event)
    }

    /**
     * Direction is recomputed from the down point on each move, so moving back past it switches
     * branches mid-gesture.
     */
    private fun handleActionMove(actionDownEvent: MotionEvent, event: MotionEvent) {
        val moveDirection = getMoveDirection(actionDownEvent, event)
        when (moveDirection) {
            FORWARD -> {
                // On the last item a forward drag becomes a pull to refresh.
                if (topIndex < adapter!!.count - 1) {
                    onCardDragging()
                    updateTranslation(actionDownEvent, event)
                    updateRotation()
                } else {
                    // Dragging past the last card pulls to refresh
                    handleRefresh(actionDownEvent, event)
                }
            }
            REVERSE -> {
                // Also allowed at topIndex 0 when this drag already added a reversed card, since
                // adding it decremented topIndex.
                if (topIndex > 0 || (isDragging && containers.size > visibleCount)) {
                    prepareCardForReverse()
                    onCardDragging()
                    updateReverseTranslation(actionDownEvent, event)
                    updateRotation()
                }
            }
        }
    }

    private fun handleActionUp(event: MotionEvent) {
        // Taken before the down copy is recycled, because getMoveDirection reads it.
        val moveDirection = getMoveDirection(actionDownEvent!!, event)
        actionDownEvent?.recycle()
        actionDownEvent = null

        // Example with width 1000 and threshold 0.8: a forward release at translationX -450 gives
        // percent -0.9 and swipes, -300 gives -0.6 and snaps back.
        if (abs(getPercent()) > swipeThreshold) {
            if (!performRefreshIfNeeded()) {
                // A reverse card released early is still far left with percent near -1, so it is
                // sent back out and onCardSwiped restores topIndex.
                performSwipe(moveDirection)
            }
        } else {
            // For a reverse drag this is the long case: the card sits at -width + distance - 50,
            // so with width 1000 it needs 650 px of travel. The reversed card stays on top, the
            // bottom container is dropped and onCardReversed fires.
            cleanupExtraCard(animate = false)
            resetTopContainer()
            reset()
            resetRefreshProgressBar()
            isDragging = false
        }
    }

    private fun handleRefresh(actionDownEvent: MotionEvent, event: MotionEvent) {
        // With refresh disabled, a forward drag on the last card moves nothing.
        if (!shouldRefresh) return
        if (!isRefreshing) {
            isRefreshing = true
            initializeRefreshProgressBar()
        }
        onCardDragging()
        updateTranslation(actionDownEvent, event)
        updateRotation()
        updateRefreshProgressBar(actionDownEvent, event)
    }

    private fun updateRefreshProgressBar(actionDownEvent: MotionEvent, event: MotionEvent) {
        // Reaches 100 exactly at the swipe threshold: percent 0.4 with threshold 0.8 gives 50.
        val progress = abs(getPercent()) * 100 / swipeThreshold
        refreshProgressbar?.setProgress(progress.toInt())
        if (progress < 100) {
            // Shifts the bar right by half the finger's horizontal travel, and stops following
            // once full.
            val translation = (abs(event.rawX - actionDownEvent.rawX)) / 2
            refreshProgressbar?.translationX = translation
        }
    }

    private fun getMoveDirection(deltaX: Float) = if (deltaX < 0) FORWARD else REVERSE

    /**
     * A finger left of its down point means forward; no movement counts as reverse.
     */
    private fun getMoveDirection(actionDownEvent: MotionEvent, event: MotionEvent) =
        when {
            actionDownEvent.x - event.x > 0 -> FORWARD
            else -> REVERSE
        }

    // Brings the previous card back in from the left as a new top container
    private fun prepareCardForReverse() {
        // Only one reversed card exists at a time; later moves in the same drag reuse it.
        if (containers.size > visibleCount) return
        // Decremented first so the new card shows the previous item and topIndex keeps naming the
        // top card.
        topIndex--

        val container = createContainer()
        val child = adapter?.getView(topIndex, container.getChildAt(0), container)
        if (container.childCount == 0) {
            container.addView(child)
        }
        // First in the list and last among children, so it is both the logical and the drawn top
        // card.
        containers.addFirst(container)
        addView(container)
        // Starts two widths left, off screen, tilted the full angle; the next
        // updateReverseTranslation repositions it.
        containers.first.translationX = getMinimumTranslationX()
        containers.first.rotation = -MAX_ROTATION_ANGLE.toFloat()
    }

    private fun getMinimumTranslationX() = -width * 2F

    private fun updateTranslation(actionDownEvent: MotionEvent, event: MotionEvent) {
        // Example: a raw delta of -60 gives translationX -10, not a jump to -60.
        val translationX = event.rawX - actionDownEvent.rawX + INITIAL_MOVE_THRESHOLD
        containers.first.translationX = translationX
    }

    private fun updateReverseTranslation(actionDownEvent: MotionEvent, event: MotionEvent) {
        // Example: width 1000 and 300 px of rightward travel give -750; the card reaches 0 after
        // width + 50 px.
        val translationX = -width + abs(event.rawX - actionDownEvent.rawX) - INITIAL_MOVE_THRESHOLD
        containers.first.translationX = translationX
    }

    private fun updateRotation() {
        // Full tilt of 15 degrees is reached at half the width, negative for leftward drags.
        containers.first.rotation = MAX_ROTATION_ANGLE * getPercent()
    }

    private fun shouldTriggerMovement(event: MotionEvent) =
        abs(actionDownEvent!!.rawX - event.rawX) > INITIAL_MOVE_THRESHOLD

    /**
     * Puts every container at rest instantly, then reapplies depth offsets and scales to the cards
     * beneath.
     */
    private fun reset() {
        containers.forEach { view ->
            view.translationX = 0F
            view.scaleY = 1F
            view.scaleX = 1F
            view.rotation = 0F
        }
        update(0F)
    }

    /**
     * Clearing isRefreshing here makes the next pull create a fresh bar.
     */
    private fun resetRefreshProgressBar() {
        if (isRefreshing) {
            refreshProgressbar?.let {
                removeView(it)
                refreshProgressbar = null
                isRefreshing = false
            }
        }
    }

    /**
     * The null listener drops an end listener an earlier swipe left on this view's reused
     * animator.
     */
    private fun resetTopContainer() {
        containers.first.animate()
            .translationX(0F)
            .rotation(0F)
            .setDuration(RESET_ANIMATION_DURATION)
            .setInterpolator(OvershootInterpolator(ANIMATION_SPRING_TENSION))
            .setListener(null)
            .start()
    }

    /**
     * Every swipe leaves two widths to the left whatever the direction; moveDirection only decides
     * in onCardSwiped whether the listener hears of it.
     */
    private fun performSwipe(moveDirection: Int) {
        containers.first.animate()
            .translationX(-width * 2F)
            .setDuration(SWIPE_ANIMATION_DURATION)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onCardSwiped(moveDirection)
                }
            })
            .start()
    }

    private fun performRefreshIfNeeded(): Boolean {
        if (isRefreshing) {
            resetRefreshProgressBar()
            // The stack restarts at the first item, reloaded into the existing containers.
            topIndex = 0
            reset()
            initializeViewContents()
            // The whole view slides in from two widths left; isDragging stays set until it ends,
            // so new gestures are ignored meanwhile.
            translationX = getMinimumTranslationX()
            animate()
                .translationX(0F)
                .setDuration(RESET_ANIMATION_DURATION)
                .setInterpolator(OvershootInterpolator(ANIMATION_SPRING_TENSION))
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isRefreshing = false
                        isDragging = false
                        cardEventListener?.onRefresh()
                    }
                })
                .start()
            return true
        }
        return false
    }

    /**
     * animate false marks a kept reverse and fires onCardReversed; the swipe path passes true and
     * stays silent.
     */
    private fun cleanupExtraCard(animate: Boolean = true) {
        if (containers.size > visibleCount) {
            removeView(containers.removeLast())
            if (!animate) {
                cardEventListener?.onCardReversed()
            }
        }
    }

    private fun initialize() {
        adapter ?: throw IllegalStateException("CardStackView adapter must not be null")
        removeAllViews()
        containers.clear()
        // Each new container goes to the front of the list and the end of the child order, so the
        // last one created is the top card.
        repeat(visibleCount) {
            val container = createContainer()
            containers.add(0, container)
            addView(container)
        }
        update(0F)
        initializeViewContents()
    }

    /**
     * Child index 0 puts the bar beneath every card, so it shows as the top card is dragged aside.
     */
    private fun initializeRefreshProgressBar() {
        refreshProgressbar = DeterminateCircularProgressBar(context).apply {
            setColor(progressBarColor)
        }
        refreshProgressbar?.setStrokeWidth(progressBarStrokeWidth)
        val layoutParams = RelativeLayout.LayoutParams(progressBarSize, progressBarSize)
        layoutParams.addRule(CENTER_IN_PARENT)
        refreshProgressbar?.layoutParams = layoutParams
        refreshProgressbar?.setProgress(0)
        addView(refreshProgressbar, 0)
    }

    private fun initializeViewContents() {
        adapter ?: throw IllegalStateException("CardStackView adapter must not be null")
        // Container i shows item topIndex + i; with 5 items, topIndex 3 and three containers,
        // items 3 and 4 show and the third container is hidden but kept.
        containers.forEachIndexed { i, container ->
            if (topIndex + i < adapter!!.count) {
                // The existing child is offered for reuse, and a child is added only while the
                // container is empty.
                val child = adapter?.getView(topIndex + i, container.getChildAt(0), container)
                if (container.childCount == 0) {
                    container.addView(child)
                }
                container.isInvisible = false
            } else {
                container.isInvisible = true
            }
        }
    }

    /**
     * Example: after topIndex becomes 4 with visibleCount 3, the bottom container loads item 6, or
     * is hidden when there are only 6 items.
     */
    private fun loadNextView() {
        if (topIndex + visibleCount - 1 < adapter!!.count) {
            val container = containers.last
            val child = adapter?.getView(topIndex + visibleCount - 1, container.getChildAt(0), container)
            // The child is swapped only when the adapter returned a different view than the one
            // offered for reuse.
            if (container.getChildAt(0) !== child) {
                container.removeAllViews()
                container.addView(child)
            }
        } else {
            containers.last.isInvisible = true
        }
    }

    /**
     * Re-adding at child index 0 draws the old top card beneath all others, and the list rotation
     * keeps the list order matching.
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
     * Order matters: the card is moved and reset first, topIndex advances before loadNextView
     * reads it, and cleanupExtraCard then drops a reversed card that was swiped back out.
     */
    private fun onCardSwiped(moveDirection: Int) {
        moveTopToBottom()
        reset()

        topIndex++
        loadNextView()
        cleanupExtraCard()

        when (moveDirection) {
            FORWARD -> cardEventListener?.onCardSwiped()
        }

        isDragging = false
    }

    /**
     * Each container fills the view; depth comes only from the scale and translation set in
     * update.
     */
    private fun createContainer(): ViewGroup {
        val container = FrameLayout(context)
        val layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.addRule(CENTER_IN_PARENT)
        container.layoutParams = layoutParams
        return container
    }

    // Horizontal drag progress of the top card, clamped to [-1, 1]
    private fun getPercent(): Float {
        // Example: width 1000 and translationX -300 give -0.6; anything past half the width clamps
        // to ±1.
        var percent = containers.first.translationX * 2 / width
        if (percent > 1) {
            percent = 1F
        } else if (percent < -1) {
            percent = -1F
        }
        return percent
    }

    // Scales and offsets the cards below the top one towards the next position as the drag progresses
    private fun update(percent: Float) {
        // The top card is skipped. Example with scaleDiff 0.02, cardOffset 10 and percent 0.5:
        // container 2 goes from scale 0.96 and offset 20 to 0.97 and 15.
        for (i in 1 until visibleCount) {
            this.containers[i].apply {
                val currentScaleDiff = 1 - i * scaleDiff
                val nextScaleDifference = 1 - (i - 1) * scaleDiff
                val scale = currentScaleDiff + (nextScaleDifference - currentScaleDiff) * abs(percent)
                scaleX = scale
                scaleY = scale

                val currentTranslationY = i * cardOffset
                val nextTranslationY = (i - 1) * cardOffset
                val translationY =
                    (currentTranslationY - abs(percent) * (currentTranslationY - nextTranslationY))

                val currentTranslationX = i * cardOffset
                val nextTranslationX = (i - 1) * cardOffset
                val translationX =
                    (currentTranslationX - abs(percent) * (currentTranslationX - nextTranslationX))

                this.translationY = translationY
                this.translationX = translationX
            }
        }
    }
}
