/*
 * Adapts a list of media items into gallery pages, choosing an image or a video holder by each
 * item's media type and passing them the shared recycler height, zoom or full-screen flag and
 * click callback. After the first bind, the public helpers send payloads through
 * notifyItemChanged. The payload-aware onBindViewHolder routes these: a Float payload on an image
 * position becomes a zoom change, while other payloads are cast to a video Operation.
 */
package com.dranelix.android.base.ui.fragment.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.base.BaseRecyclerAdapter
import com.dranelix.android.base.utils.MediaItem
import com.dranelix.android.base.utils.MediaType

class GalleryItemAdapter @JvmOverloads constructor(
        private val isZoomable: Boolean,
        private val isFullScreen: Boolean,
        var recyclerHeight: Int = 0,
        var onItemClick: (() -> Unit)? = null
) : BaseRecyclerAdapter<MediaItem>() {

    companion object {
        const val IMAGE_VIEW_TYPE = 1
        const val VIDEO_VIEW_TYPE = 2
        private const val DEFAULT_SCALE = 1.0f
    }

    /**
     * True only for image positions whose payloads contain at least one Float.
     */
    private fun isImageSupportedOperation(position: Int, payloads: MutableList<Any>) =
            getItemViewType(position) == IMAGE_VIEW_TYPE &&
                    payloads.filterIsInstance<Float>().firstOrNull() != null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == VIDEO_VIEW_TYPE) {
        GalleryVideoItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_gallery_new_video_item, parent, false))
    } else {
        GalleryImageItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_gallery_new_image_item, parent, false))
    }

    /**
     * A null media type and any type other than VIDEO both map to the image type, so
     * onCreateViewHolder and onBindViewHolder always agree on the holder class.
     */
    override fun getItemViewType(position: Int) =
            (getItem(position) as MediaItem).mediaType?.let { mediaType ->
                if (mediaType == MediaType.VIDEO) {
                    VIDEO_VIEW_TYPE
                } else {
                    IMAGE_VIEW_TYPE
                }
            } ?: IMAGE_VIEW_TYPE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != VIDEO_VIEW_TYPE) {
            (holder as GalleryImageItemViewHolder).bind(getPojo(position).imageItem, recyclerHeight, isZoomable, onItemClick)
        } else {
            (holder as GalleryVideoItemViewHolder).bind(getPojo(position).videoItem, recyclerHeight, isFullScreen, onItemClick)
        }
    }

    /**
     * With no payloads this defers to the superclass, which for a plain RecyclerView.Adapter runs
     * the two-argument full bind. Otherwise only the first payload is used: as a Float for an
     * image zoom, or cast to an Operation for a video. A payload of another type becomes null, and
     * handleVideoOperation then does nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {

            val isImageSupportedOperation = isImageSupportedOperation(position, payloads)
            if (isImageSupportedOperation) {
                (holder as? GalleryImageItemViewHolder)?.setZoom(payloads.firstOrNull() as? Float)
            } else {
                (holder as? GalleryVideoItemViewHolder)?.handleVideoOperation(
                        payloads.firstOrNull() as? GalleryVideoItemViewHolder.Operation
                )
            }
        }
    }

    fun hasVideo() = values.any { it.mediaType == MediaType.VIDEO }

    /**
     * Operation payloads are not Floats, so they take the video branch of the payload bind.
     */
    fun stopVideo(position: Int) = notifyItemChanged(position, GalleryVideoItemViewHolder.Operation.STOP)

    fun resumeVideo(position: Int) = notifyItemChanged(position, GalleryVideoItemViewHolder.Operation.RESUME)

    fun isVideo(position: Int) = getItemViewType(position) == VIDEO_VIEW_TYPE

    /**
     * Compares the image's view name with outfitShot ignoring case. It is false for video
     * positions and when the item, its image or its view is null.
     */
    fun isFullOutfit(position: Int, outfitShot: String) = getItemViewType(position).let { viewType ->
        if (viewType == IMAGE_VIEW_TYPE) {
            getPojo(position)?.imageItem?.view?.equals(outfitShot, true) ?: false
        } else {
            false
        }
    }

    /**
     * Posts a Boolean payload to trigger a partial rebind at this position.
     */
    fun clearListeners(position: Int) {
        notifyItemChanged(position, true)
    }

    /**
     * Sends the default scale of 1.0 only to image positions. setZoom then resets the zoomable
     * view if its scale differs.
     */
    fun clearZoom(position: Int) {
        if (getItemViewType(position) == IMAGE_VIEW_TYPE) {
            notifyItemChanged(position, DEFAULT_SCALE)
        }
    }
}
