/*
 * Shows a product's images and videos in a horizontal pager, with a row of indicator dots below
 * it, and keeps the selected page across saved state. Views are bound in onFinishInflate, which
 * also creates the pager adapter and a page callback that moves the indicator and records
 * currentImageIndex. setGalleryItems waits for the pager's layout pass so its size is known, then
 * fills the adapter and rebuilds the indicator. currentImageIndex is the one shared position read
 * by restore, visibility changes, clicks and currentPosition.
 */
package com.dranelix.android.base.zlayer.features.productdetails.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.product_gallery.ProductGalleryIndicatorAdapter
import com.dranelix.android.base.ui.fragment.gallery.GalleryItemAdapter
import com.dranelix.android.base.ui.model.pojo.FilteredProductDetails
import com.dranelix.android.apps.ui.view.GalleryPosition
import com.dranelix.android.base.utils.MediaItem
import com.dranelix.android.base.utils.MediaType
import com.dranelix.android.base.utils.extensions.hasMoreThanOne
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.zlayer.features.productdetails.model.SelectedGalleryItem
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import java.lang.ref.WeakReference

class ProductGalleryView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), GalleryPosition {

    @BindView(R.id.gallery_view_pager)
    internal lateinit var galleryViewPager: ViewPager2

    @BindView(R.id.gallery_indicator_recyclerview)
    internal lateinit var galleryIndicatorRecyclerView: RecyclerView

    private lateinit var unbinder: Unbinder

    /**
     * Starts at 0 and is set by onPageSelected and by state restore.
     */
    private var currentImageIndex = 0

    /**
     * Called with the current index on an item click; while null, a click only stops a current
     * video.
     */
    var itemClickedAction: ((selectedItem: SelectedGalleryItem) -> Unit)? = null

    private lateinit var galleryItemAdapter: GalleryItemAdapter

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.z_view_product_gallery, this)
    }

    /**
     * Releases the binding made in onFinishInflate; attaching the view again does not bind it
     * again.
     */
    override fun onDetachedFromWindow() {
        unbinder.unbind()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must come before setup, which uses the bound galleryViewPager.
        unbinder = ButterKnife.bind(this)
        setup()
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Expects the SavedState written by onSaveInstanceState; any other Parcelable fails the
        // cast.
        val state = parcelable as ProductGalleryView.SavedState
        super.onRestoreInstanceState(state.superState)
        setCurrentGalleryImagePosition(state.selectedPositionIndex)
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = SavedState(super.onSaveInstanceState())
        state.selectedPositionIndex = currentImageIndex
        return state
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Re-applies the stored page when the view becomes visible again.
        if (visibility == View.VISIBLE) {
            setGalleryPosition()
        }
    }

    fun setGalleryItems(productDetails: ProductDetails, selectedColour: Colour) {
        // The block runs once, just before the pager's next draw, when its width and height are
        // measured; for example, a width of 1080 px reaches FilteredProductDetails and the height
        // sizes adapter items.
        OneShotPreDrawListener.add(galleryViewPager) {
            val details = FilteredProductDetails(productDetails, selectedColour, galleryViewPager.width)
            // Images are added first and videos after, so with 3 images and 1 video, indices 0–2
            // are images and 3 is the video.
            val list = arrayListOf<MediaItem>()

            details.images.forEach {
                list.add(MediaItem(it, null, MediaType.IMAGE))
            }

            details.videos.forEach {
                list.add(MediaItem(null, it, MediaType.VIDEO))
            }

            galleryItemAdapter.apply {
                recyclerHeight = galleryViewPager.height
                onItemClick = { onGalleryItemClick(WeakReference(details)) }
                // Clearing first drops the previous product's items before the new list is set.
                clearValues()
                setValues(list)
                notifyDataSetChanged()
            }

            // Only images are counted: 1 image plus 2 videos still hides the indicator.
            if (!details.images.hasMoreThanOne())
                galleryIndicatorRecyclerView.visibility = View.GONE
            else {
                galleryIndicatorRecyclerView.visibility = View.VISIBLE
                galleryIndicatorRecyclerView.adapter = ProductGalleryIndicatorAdapter(list.size, 0, details.videos.isNotEmpty())
            }

            // RecyclerView Indicator setup
            galleryIndicatorRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The indicator adapter uses the pager's total item count and the current index, so a
            // restored page shows as selected; a missing adapter yields 0 items and no video.
            val itemCount = galleryViewPager.adapter
            galleryIndicatorRecyclerView.adapter = ProductGalleryIndicatorAdapter(itemCount?.itemCount.orZero(), currentImageIndex, (galleryViewPager.adapter as? GalleryItemAdapter)?.hasVideo().orFalse())
            // A restored nonzero page is scrolled to with animation once the items exist.
            if (currentImageIndex != 0) {
                galleryViewPager.setCurrentItem(currentImageIndex, true)
            }
        }
    }

    private fun setGalleryPosition() {
        // Page 0 is skipped, since that is the pager's first page.
        if (currentPosition != 0) {
            galleryViewPager.setCurrentItem(currentPosition, false)
            (galleryIndicatorRecyclerView.adapter as? ProductGalleryIndicatorAdapter)?.setSelectedIndicator(currentPosition)
        }
    }

    private fun setup() {
        galleryItemAdapter = GalleryItemAdapter(false, false)
        galleryViewPager.adapter = galleryItemAdapter

        galleryViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs for swipes and for setCurrentItem calls alike, keeping the dots and
            // currentImageIndex in step.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (galleryIndicatorRecyclerView.adapter as ProductGalleryIndicatorAdapter).setSelectedIndicator(position)
                currentImageIndex = position
            }
        })
    }

    private fun onGalleryItemClick(reference: WeakReference<FilteredProductDetails>) {
        // A video on the current page is stopped before the click is reported.
        if (isCurrentPositionVideo()) {
            (galleryViewPager.adapter as? GalleryItemAdapter)?.stopVideo(galleryViewPager.currentItem)
        }

        itemClickedAction?.invoke(SelectedGalleryItem(currentImageIndex, reference))
    }

    private fun isCurrentPositionVideo(): Boolean {
        val adapter = galleryViewPager.adapter as? GalleryItemAdapter

        // A null adapter, or one that reports no video, gives false.
        return (adapter?.hasVideo().orFalse() && adapter?.isVideo(galleryViewPager.currentItem).orFalse())
    }

    private fun setCurrentGalleryImagePosition(currentImageIndex: Int) {
        this.currentImageIndex = currentImageIndex

        // The check reads the pager's page before the setCurrentItem below; the resume waits 1800
        // ms and runs only if galleryViewPager is initialized by then.
        if (isCurrentPositionVideo()) {
            galleryViewPager.postDelayed({
                if (this::galleryViewPager.isInitialized) {
                    (galleryViewPager.adapter as? GalleryItemAdapter)?.resumeVideo(galleryViewPager.currentItem)
                }
            }, 1800)
        }

        galleryViewPager.setCurrentItem(currentImageIndex, false)
    }

    /**
     * Gives GalleryPosition callers the same index that is saved and restored.
     */
    override val currentPosition: Int
        get() = currentImageIndex

    /**
     * Parcels the selected index after the base view state; the parcel constructor reads it in the
     * same order as writeToParcel writes it.
     */
    private class SavedState : View.BaseSavedState {
        internal var selectedPositionIndex: Int = 0

        internal constructor(parcelable: Parcelable?) : super(parcelable) {}

        private constructor(parcel: Parcel) : super(parcel) { this.selectedPositionIndex = parcel.readInt() }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(this.selectedPositionIndex)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
