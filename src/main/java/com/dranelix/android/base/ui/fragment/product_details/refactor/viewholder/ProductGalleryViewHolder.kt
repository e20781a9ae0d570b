package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.dranelix.android.base.databinding.ItemProductDetailsGalleryBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.base.viewholder.ViewHolderPayloadComponent
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OnGalleryPageSelected
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenFullScreenGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.utils.ImageUtils
import com.example.galleryview.model.EventHandler
import com.example.galleryview.model.GalleryEvent
import com.example.galleryview.model.Image
import com.example.galleryview.model.Video
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.extensions.getVideoUrl
import com.dranelix.android.base.utils.extensions.isLuxuryWatch
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty

/**
 * The gallery row: the selected colour's images and its video (a luxury watch's video first); a
 * tap opens them full screen (with the state the gallery saved) and a page change is reported.
 */
class ProductGalleryViewHolder(
    override val binding: ItemProductDetailsGalleryBinding,
    override val handler: ViewHolderListener<SectionEvents>?,
    private val lifecycle: Lifecycle
) : ProductDetailsViewHolder<ProductDetailsGallery, SectionEvents>(binding, handler), ViewHolderPayloadComponent<ProductDetailsGallery>, EventHandler {

    override fun bind(input: ProductDetailsGallery) {
        show(input.galleries.getOrNull(input.selectedColourPosition), input.galleryViewPosition)
    }

    /** The full-screen gallery's (item, video) positions come back as a Pair; any other change binds the row anew. */
    override fun bind(item: ProductDetailsGallery, payload: Any?) {
        if (payload is Pair<*, *>) binding.galleryView.restorePosition(payload.first as Int?, payload.second as Long?) else bind(item)
    }

    override fun handle(event: GalleryEvent) {
        when (event) {
            is GalleryEvent.SaveStateEvent -> handler?.handle(OpenFullScreenGallery(event.bundle))
            is GalleryEvent.GalleryPositionEvent -> handler?.handle(OnGalleryPageSelected(event.position))
        }
    }

    /** A page change binds the row anew: the gallery opens on the page shown last (else its first). */
    private fun show(gallery: ProductDetailsGallery.Gallery?, position: Int?) {
        val colour = gallery?.colour ?: return
        binding.recommendationsButton.isVisible = false
        // The images are sized to the row, so they are picked once it has been measured.
        binding.root.post {
            val finalImages = ImageUtils.getFinalImages(colour, binding.root.width)
            val images = finalImages.map { Image(it.url) }
            // The colour's video shows the picture of the thumbnail shot (else the first) until it plays.
            val videos = if (colour.videoTemplate.isNotNullOrEmpty() && colour.videoViews.isNotEmpty()) {
                val thumbnailView = binding.root.resources.getString(R.string.video_shot_thumbnail)
                listOf(Video(colour.getVideoUrl(), (finalImages.find { it.view == thumbnailView } ?: finalImages.firstOrNull())?.url.orEmpty()))
            } else emptyList()
            binding.galleryView.setResources(if (gallery?.masterCategory.isLuxuryWatch()) videos + images else images + videos, lifecycle, this, position)
        }
    }
}
