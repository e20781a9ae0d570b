package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.dranelix.android.base.databinding.ItemProductDetailsGalleryBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OnGalleryPageSelected
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenFullScreenGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.utils.ImageUtils
import com.example.galleryview.model.EventHandler
import com.example.galleryview.model.GalleryEvent
import com.example.galleryview.model.Image

/**
 * The gallery row: the selected colour's images; a tap opens them full screen (with the state the
 * gallery saved) and a page change is reported.
 */
class ProductGalleryViewHolder(
    override val binding: ItemProductDetailsGalleryBinding,
    override val handler: ViewHolderListener<SectionEvents>?,
    private val lifecycle: Lifecycle
) : ProductDetailsViewHolder<ProductDetailsGallery, SectionEvents>(binding, handler), EventHandler {

    override fun bind(input: ProductDetailsGallery) {
        show(input.galleries.getOrNull(input.selectedColourPosition))
    }

    override fun handle(event: GalleryEvent) {
        when (event) {
            is GalleryEvent.SaveStateEvent -> handler?.handle(OpenFullScreenGallery(event.bundle))
            is GalleryEvent.GalleryPositionEvent -> handler?.handle(OnGalleryPageSelected(event.position))
        }
    }

    private fun show(gallery: ProductDetailsGallery.Gallery?) {
        val colour = gallery?.colour ?: return
        binding.recommendationsButton.isVisible = false
        // The images are sized to the row, so they are picked once it has been measured.
        binding.root.post {
            val images = ImageUtils.getFinalImages(colour, binding.root.width).map { Image(it.url) }
            binding.galleryView.setResources(images, lifecycle, this)
        }
    }
}
