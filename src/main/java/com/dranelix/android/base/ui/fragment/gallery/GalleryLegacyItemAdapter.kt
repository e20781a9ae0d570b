package com.dranelix.android.base.ui.fragment.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryLegacyImage
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryLegacyItem
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryLegacyVideo
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.base.BaseRecyclerAdapter
import com.obrario.sdk.product.model.Image
import com.obrario.sdk.product.model.Video

/**
 * The full-screen gallery of the older product page: its images and videos (legacy items) on the
 * same image and video holders as GalleryItemAdapter. Zoom and playback changes reach a bound
 * holder as payloads, without rebinding it.
 */
class GalleryLegacyItemAdapter @JvmOverloads constructor(
    private val isZoomable: Boolean,
    private val isFullScreen: Boolean,
    var recyclerHeight: Int = 0,
    var onItemClick: (() -> Unit)? = null
) : BaseRecyclerAdapter<GalleryLegacyItem>() {

    companion object {
        const val IMAGE_VIEW_TYPE = 1
        const val VIDEO_VIEW_TYPE = 2
        private const val DEFAULT_SCALE = 1.0f
    }

    /** Payload that only drops a video holder's status listeners. */
    private object ClearListeners

    override fun getItemViewType(position: Int) = if (getPojo(position) is GalleryLegacyVideo) VIDEO_VIEW_TYPE else IMAGE_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == VIDEO_VIEW_TYPE) {
        GalleryVideoItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_gallery_new_video_item, parent, false))
    } else {
        GalleryImageItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_gallery_new_image_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getPojo(position)) {
            is GalleryLegacyVideo -> (holder as GalleryVideoItemViewHolder).bind(Video(item.url, item.thumbUrl), recyclerHeight, isFullScreen, onItemClick)
            is GalleryLegacyImage -> (holder as GalleryImageItemViewHolder).bind(Image(url = item.url), recyclerHeight, isZoomable, onItemClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (val payload = payloads.firstOrNull()) {
            null -> super.onBindViewHolder(holder, position, payloads)
            is Float -> (holder as? GalleryImageItemViewHolder)?.setZoom(payload)
            ClearListeners -> (holder as? GalleryVideoItemViewHolder)?.clearListeners()
            else -> (holder as? GalleryVideoItemViewHolder)?.handleVideoOperation(payload as? GalleryVideoItemViewHolder.Operation)
        }
    }

    fun hasVideo() = values.any { it is GalleryLegacyVideo }

    fun isVideo(position: Int) = getItemViewType(position) == VIDEO_VIEW_TYPE

    /** Image rows go back to the unzoomed scale; video rows are left as they are. */
    fun clearZoom(position: Int) {
        if (!isVideo(position)) notifyItemChanged(position, DEFAULT_SCALE)
    }

    /** A video on a page that was left stops; an image is left as it is. */
    fun handleVideoItem(position: Int) = videoOperation(position, GalleryVideoItemViewHolder.Operation.STOP)

    fun resumeVideo(position: Int) = videoOperation(position, GalleryVideoItemViewHolder.Operation.RESUME)

    fun pauseVideo(position: Int) = videoOperation(position, GalleryVideoItemViewHolder.Operation.PAUSE)

    fun clearVideoListeners(position: Int) {
        if (isVideo(position)) notifyItemChanged(position, ClearListeners)
    }

    private fun videoOperation(position: Int, operation: GalleryVideoItemViewHolder.Operation) {
        if (isVideo(position)) notifyItemChanged(position, operation)
    }
}
