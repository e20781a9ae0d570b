/*
 * Shows a list of Resource items in a ViewPager2 carousel with a RecyclerView position indicator
 * and reports position and save state to an optional EventHandler. setResources stores the list
 * and handler, then setup builds both adapters and positions the pager. Once the view is laid out,
 * setup seeds the current page's video position and registers the page listener; the lifecycle is
 * attached last. Page changes are recorded on selection and committed only when scrolling goes
 * idle. State is kept both through the framework's SavedState and through SaveStateEvent bundles
 * sent in answer to GalleryEvent requests.
 */
package com.example.galleryview.view

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.core.view.ViewCompat
import com.example.galleryview.EventReceiver
import com.example.galleryview.GalleryIds
import com.example.galleryview.GalleryLayouts
import com.example.galleryview.GalleryLifecycle
import com.example.galleryview.GalleryStyleables
import com.example.galleryview.GalleryViewLifecycleObserver
import com.example.galleryview.StringResources
import com.example.galleryview.adapter.GalleryPagerAdapter
import com.example.galleryview.adapter.IndicatorAdapter
import com.example.galleryview.event.gallery.request.GalleryEvent
import com.example.galleryview.event.gallery.request.GalleryEvent.PositionRequest
import com.example.galleryview.event.gallery.request.GalleryEvent.SaveRequest
import com.example.galleryview.event.gallery.request.GalleryEvent.VideoRequest
import com.example.galleryview.model.EventHandler
import com.example.galleryview.model.Resource
import com.example.galleryview.model.event.GalleryPositionEvent
import com.example.galleryview.model.event.SaveStateEvent
import com.example.galleryview.player.video.request.VideoPositionRequest

/**
 * Implements GalleryLifecycle so resume, pause and destroy reach the pager adapter, and
 * EventReceiver so GalleryEvent requests are answered through eventHandler.
 */
class GalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), GalleryLifecycle,
    EventReceiver {
    /*Views*/
    private val viewPager: ViewPager2
    private val positionIndicator: RecyclerView
    /*Ui data*/
    private lateinit var viewPagerAdapter: GalleryPagerAdapter
    /**
     * Both adapters are created only in setup, so handleEvent, the lifecycle callbacks,
     * applyPosition and resumeVideoPosition need setResources to have run; onSaveInstanceState
     * checks isInitialized instead.
     */
    private lateinit var indicatorAdapter: IndicatorAdapter
    /**
     * Fixed at construction: picks the layout and makes the pager adapter receive null instead of
     * this view.
     */
    private val isFullScreen: Boolean
    /**
     * Pager item index; indicatorPosition maps it onto the resource list by modulo.
     */
    private var currentPosition: Int = INITIAL_POSITION
    /**
     * A value of 0 or less means none is set, and resumeVideoPosition then falls back to the
     * adapter's current video position.
     */
    private var videoPosition: Long = 0
    private var resources: List<Resource> = emptyList()
    private var eventHandler: EventHandler? = null
    /**
     * Registered only once setup sees a completed layout, and unregistered in onDestroy.
     */
    private val pageListener = PageChangeListener()
    /*Lifecycle*/
    private val lifecycleObserver: GalleryViewLifecycleObserver

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, GalleryStyleables.GalleryView)
        styledAttributes.getBoolean(GalleryStyleables.GalleryView_gallery__isZoomable, DEFAULT_IS_ZOOMABLE)
        isFullScreen =
            styledAttributes.getBoolean(GalleryStyleables.GalleryView_gallery__isFullScreen, false)
        // The TypedArray is recycled only after every attribute has been read.
        styledAttributes.recycle()
        inflate(
            context, if (isFullScreen) GalleryLayouts.gallery__view_full_screen else GalleryLayouts.gallery__view_main, this
        )
        // requireViewById throws IllegalArgumentException if the inflated layout lacks the id.
        viewPager = requireViewById(GalleryIds.imageCarousel)
        positionIndicator = requireViewById(GalleryIds.positionIndicator)
        // The framework also saves state only for views that have an id.
        isSaveEnabled = true
        lifecycleObserver = GalleryViewLifecycleObserver(this)
    }

    /**
     * With 4 resources and currentPosition 9, the indicator selects 9 % 4 = 1.
     */
    private val indicatorPosition: Int
        get() = currentPosition % resources.size

    /**
     * Each add helper writes into the given Bundle and returns that same Bundle, so calls nest as
     * in sendSaveState.
     */
    private fun addPosition(bundle: Bundle): Bundle {
        bundle.putInt(SAVE_STATE_ITEM_POSITION_KEY, currentPosition)
        return bundle
    }

    private fun addResources(bundle: Bundle): Bundle {
        // putParcelableArrayList takes an ArrayList, so the list is copied into one.
        bundle.putParcelableArrayList(
            SAVE_STATE_RESOURCES_KEY, ArrayList(resources)
        )
        return bundle
    }

    private fun addVideoPosition(bundle: Bundle, videoPosition: Long): Bundle {
        bundle.putLong(SAVE_STATE_VIDEO_POSITION_KEY, videoPosition)
        return bundle
    }

    /**
     * Answers SaveRequest with position and resources but no video key.
     */
    private fun sendSaveState() {
        val bundle = addPosition(
            addResources(
                Bundle()
            )
        )
        eventHandler?.handle(SaveStateEvent(bundle))
    }

    private fun sendGalleryPosition() {
        eventHandler?.handle(GalleryPositionEvent(currentPosition))
    }

    /**
     * Answers VideoRequest with the same bundle plus the video position under its own key.
     */
    private fun sendSaveStateWithVideo(videoPosition: Long) {
        val bundle = addVideoPosition(
            addPosition(
                addResources(
                    Bundle()
                )
            ), videoPosition
        )
        eventHandler?.handle(SaveStateEvent(bundle))
    }

    override fun handleEvent(event: GalleryEvent) {
        when (event) {
            is SaveRequest -> sendSaveState()
            is VideoRequest -> sendSaveStateWithVideo(viewPagerAdapter.videoPosition())
            is PositionRequest -> sendGalleryPosition()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The listener removes itself on the first global layout, so sizing runs once, after the
        // width has been measured.
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setDimensions(this@GalleryView.measuredWidth)
                }
            })
    }

    /**
     * Resizes only when height is WRAP_CONTENT, capping it at the parent's height. For example,
     * ratio 1.5, width 600 and parent height 800 give height 400. Width 1500 gives 800. The ratio
     * string must parse as a float, and the parent must be a View.
     */
    private fun setDimensions(width: Int) {
        val ratioString = context.getString(StringResources.gallery__ratio)
        val ratio = ratioString.toFloat()
        // A view already taken off its list (a rebound gallery row) has no parent to measure.
        val parentHeight = (parent as? View)?.height ?: return
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.width = width
            // The quotient is truncated: width 601 with ratio 1.5 gives 400.67, stored as 400.
            layoutParams.height =
                if (width / ratio <= parentHeight)
                    (width / ratio).toInt()
                else
                    parentHeight
            // layoutParams were changed in place, so a new layout pass must be asked for.
            requestLayout()
        }
    }

    private fun attachLifecycle(lifecycle: Lifecycle) = lifecycleObserver.attach(lifecycle)

    /**
     * Only the two positions are saved; resources must be supplied again through setResources.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.savedPosition = currentPosition
        savedState.savedVideoPosition =
            if (::viewPagerAdapter.isInitialized) viewPagerAdapter.videoPosition() else DEFAULT_VIDEO_POSITION
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other Parcelable type leaves both values null, which fall back to the defaults
        // below.
        val savedState = (state as? SavedState)
        super.onRestoreInstanceState(state)
        val savedPosition = savedState?.savedPosition ?: INITIAL_POSITION
        val savedVideoPosition = savedState?.savedVideoPosition ?: DEFAULT_VIDEO_POSITION
        // Both apply steps skip values equal to the current ones.
        applyPosition(savedPosition)
        applyVideoPosition(savedVideoPosition)
        requestLayout()
    }

    /**
     * Values are read back in the order they were written: int first, then long.
     */
    class SavedState: View.BaseSavedState {

        var savedPosition: Int? = null
        var savedVideoPosition: Long? = null

        constructor(parcelable: Parcelable?) : super(parcelable)
        private constructor(parcel: Parcel) : super(parcel) {
            savedPosition = parcel?.readInt()
            savedVideoPosition = parcel?.readLong()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            savedPosition?.let { parcel?.writeInt(it) }
            savedVideoPosition?.let { parcel?.writeLong(it) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    override fun onResume() {
        // resumeVideoPosition is evaluated separately for each call and may read the adapter each
        // time.
        viewPagerAdapter.resumeVideo(resumeVideoPosition)
        viewPagerAdapter.playVideo(resumeVideoPosition)
    }

    override fun onPause() {
        viewPagerAdapter.pause()
    }

    override fun onDestroy() {
        // After this, eventHandler is null, so later events are answered with nothing.
        viewPagerAdapter.release()
        viewPager.unregisterOnPageChangeCallback(pageListener)
        lifecycleObserver.detach()
        resources = emptyList()
        eventHandler = null
    }

    /*Apply to ui*/
    private fun applyPosition(savedPosition: Int?) {
        savedPosition?.let {
            if (it != currentPosition) {
                currentPosition = it
                // Scrolls with animation; the page listener then commits the same index again once
                // scrolling settles.
                viewPager.setCurrentItem(it, true)
                indicatorAdapter.setSelectedIndicator(indicatorPosition)
            }
        }
    }

    private fun applyVideoPosition(savedVideoPosition: Long?) {
        savedVideoPosition?.let {
            // Example: saved 5000 while resumeVideoPosition is already 5000 leaves videoPosition
            // as it is.
            if (it != resumeVideoPosition) {
                videoPosition = it
            }
        }
    }

    private fun setup(
        resources: List<Resource>,
        galleryPosition: Int?,
        videoPosition: Long?
    ) {
        // Each call builds fresh adapters that replace the previous ones.
        indicatorAdapter = IndicatorAdapter(resources)
        viewPagerAdapter = GalleryPagerAdapter(
            context, resources, if (isFullScreen) null else this, isFullScreen
        )
        // Without a requested position, the adapter's own initial position is used.
        currentPosition = galleryPosition ?: viewPagerAdapter.initialPosition()
        this.videoPosition = videoPosition ?: DEFAULT_VIDEO_POSITION
        viewPager.adapter = viewPagerAdapter
        // The first positioning jumps without animation.
        viewPager.setCurrentItem(currentPosition, false)
        positionIndicator.adapter = indicatorAdapter
        positionIndicator.setHasFixedSize(true)
        indicatorAdapter.setSelectedIndicator(indicatorPosition)
        // If layout is complete and nothing is pending, the video position is seeded now;
        // otherwise it waits for the next layout change.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            viewPagerAdapter
                .setVideoPosition(this.galleryPosition, VideoPositionRequest(resumeVideoPosition))
            viewPager.registerOnPageChangeCallback(pageListener)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so this runs on one layout change only.
                    view.removeOnLayoutChangeListener(this)
                    viewPagerAdapter.setVideoPosition(
                        this@GalleryView.galleryPosition, VideoPositionRequest(resumeVideoPosition)
                    )
                    viewPager.registerOnPageChangeCallback(pageListener)
                }
            })
        }
    }

    val galleryPosition: Int
        get() = currentPosition

    val resumeVideoPosition: Long
        get() = if (videoPosition > 0) videoPosition else viewPagerAdapter.videoPosition()

    fun getVideoPosition() = viewPagerAdapter.videoPosition()

    fun setResumeVideoPosition(videoPosition: Long) {
        // Overrides the adapter's position for resuming until set back to 0 or less.
        this.videoPosition = videoPosition
    }

    fun setResources(
        resources: List<Resource>,
        lifecycle: Lifecycle,
        eventHandler: EventHandler? = null,
        galleryPosition: Int? = null,
        videoPosition: Long? = null
    ) {
        // Assigned before setup, whose indicatorPosition reads this list's size.
        this.resources = resources
        this.eventHandler = eventHandler
        setup(resources, galleryPosition, videoPosition)
        // The lifecycle is attached only after the adapters it drives exist.
        attachLifecycle(lifecycle)
    }

    fun restorePosition(galleryPosition: Int?, videoPosition: Long?) {
        applyPosition(galleryPosition)
        // A null or zero video position keeps the current one.
        if ((videoPosition ?: 0L) > 0L)
            applyVideoPosition(videoPosition)
    }

    // Applies the selected page only once scrolling has settled.
    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {

        /**
         * First tells whether a selection awaits commit; second is the last selected position.
         */
        private var pendingSelection: Pair<Boolean, Int> = false to -1

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Example: swiping to page 3 stores (true, 3); at idle page 3 is committed, reported
            // and reset, and (false, 3) keeps later idle states from repeating it.
            if (state == ViewPager2.SCROLL_STATE_IDLE && pendingSelection.first) {
                val position = pendingSelection.second
                currentPosition = position
                indicatorAdapter.setSelectedIndicator(indicatorPosition)
                eventHandler?.handle(GalleryPositionEvent(galleryPosition))
                viewPagerAdapter.clearZoom(position)
                // The newly shown page's video is asked to start from 0.
                viewPagerAdapter.setVideoPosition(position, VideoPositionRequest(0L))
                pendingSelection = false to position
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            pendingSelection = true to position
        }
    }

    companion object {
        private const val INITIAL_POSITION = 0
        private const val DEFAULT_VIDEO_POSITION = 0L
        private const val DEFAULT_IS_ZOOMABLE = false
        /**
         * Keys for the SaveStateEvent bundles; the framework SavedState path does not use them.
         */
        private const val SAVE_STATE_ITEM_POSITION_KEY = "GALLERY_ITEM_POSITION"
        private const val SAVE_STATE_RESOURCES_KEY = "RESOURCES"
        private const val SAVE_STATE_VIDEO_POSITION_KEY = "GALLERY_VIDEO_POSITION"
    }
}
