package com.dranelix.android.base.ui.adapter.product_gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagGalleryIndicatorBinding

/**
 * The row of dots under a product gallery: one dot per gallery item, the selected item's dot
 * filled. When isLuxuryWatch is true the gallery ends with a video, and the last dot is a play
 * mark instead; null or false gives plain dots only.
 */
class ProductGalleryIndicatorAdapter @JvmOverloads constructor(
        private val itemsNumber: Int,
        private var itemSelected: Int = 0,
        private val isLuxuryWatch: Boolean? = null
) : RecyclerView.Adapter<ProductGalleryIndicatorAdapter.IndicatorViewHolder>() {

    /**
     * For galleries that start on their first item; hasVideo marks the last item as a video.
     */
    constructor(itemsNumber: Int, hasVideo: Boolean?) : this(itemsNumber, 0, hasVideo)

    class IndicatorViewHolder(val binding: ViewtagGalleryIndicatorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = itemsNumber

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            IndicatorViewHolder(ViewtagGalleryIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        val selected = position == itemSelected
        val video = isLuxuryWatch == true && position == itemsNumber - 1
        holder.binding.galleryIndicator.setImageResource(when {
            video && selected -> R.drawable.gallery_indicator_video_selected
            video -> R.drawable.gallery_indicator_video
            selected -> R.drawable.gallery_indicator_selected
            else -> R.drawable.gallery_indicator
        })
    }

    /**
     * Moves the filled dot to position; the old and the new dot are redrawn.
     */
    fun setSelectedIndicator(position: Int) {
        val previous = itemSelected
        itemSelected = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }
}
