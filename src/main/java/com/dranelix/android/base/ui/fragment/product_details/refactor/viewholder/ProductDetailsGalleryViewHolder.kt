/*
 * Shows a product's image and video gallery for the selected colour in the product details list,
 * and passes the gallery's own events back to the screen. A full bind or an Int payload picks a
 * colour's gallery. After a post to the root view, it works out images for the root width, gives
 * images and videos to the gallery view and toggles the view-the-look button. A Pair payload only
 * moves the gallery to a position for a colour id. The holder registers itself as the gallery's
 * EventHandler, so clicks and page changes come back through handle and leave as SectionEvents on
 * the handler.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.example.galleryview.model.EventHandler
import com.example.galleryview.model.GalleryEvent
import com.example.galleryview.model.Video
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsGalleryBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.base.viewholder.ViewHolderPayloadComponent
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.OnGalleryPageSelected
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.OpenFullScreenGallery
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.ShowViewTheLookRecommendations
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.extensions.fadeInToVisible
import com.dranelix.android.base.utils.extensions.fadeOutToInvisible
import com.dranelix.android.base.utils.extensions.getVideoUrl
import com.dranelix.android.base.utils.extensions.isLuxuryWatch
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.orZero
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Image
import com.obrario.sdk.product.model.MasterCategory

data class ProductDetailsGalleryViewHolder(
    override val binding: ItemProductDetailsGalleryBinding,
    override val handler: ViewHolderListener<SectionEvents>,
    private val lifecycle: () -> Lifecycle
) : ProductDetailsViewHolder<ProductDetailsGallery, SectionEvents>(binding),
    ViewHolderPayloadComponent<ProductDetailsGallery>, EventHandler {

    /**
     * A selectedColourPosition outside the list gives null, and the gallery is left unchanged.
     */
    override fun bind(input: ProductDetailsGallery) {
        update(input.galleries.getOrNull(input.selectedColourPosition))
    }

    override fun bind(input: ProductDetailsGallery, payload: Any) {
        // An Int payload is a new colour position. A Pair payload carries the gallery position and
        // the colour id, and is applied only when both are non-null. Payloads of any other type
        // are ignored.
        when (payload) {
            is Int -> handleGalleryColourUpdate(input, payload)
            is Pair<*, *> -> handleGalleryPositionUpdate(payload.first as Int?, payload.second as Long?)
        }
    }

    private fun handleGalleryColourUpdate(input: ProductDetailsGallery, position: Int?) {
        position?.let { update(input.galleries.getOrNull(position)) }
    }

    private fun handleGalleryPositionUpdate(galleryPosition: Int?, colourId: Long?) {
        if (galleryPosition != null && colourId != null) {
            updateGalleryPosition(galleryPosition, colourId)
        }
    }

    /**
     * A SaveStateEvent becomes a request to open the full-screen gallery, carrying the event's
     * bundle. A GalleryPositionEvent reports the selected page index.
     */
    override fun handle(event: GalleryEvent) {
        when (event) {
            is GalleryEvent.SaveStateEvent -> onItemClick(event.bundle)
            is GalleryEvent.GalleryPositionEvent -> onPageSelected(event.position)
        }
    }

    private fun onItemClick(bundle: Bundle) {
        handler.handle(OpenFullScreenGallery(bundle))
    }

    private fun onPageSelected(position: Int) {
        handler.handle(OnGalleryPageSelected(position))
    }

    private fun updateGalleryPosition(galleryPosition: Int, colourId: Long) {
        // The position is updated first, and onResume is then called on the gallery view.
        binding.galleryView.updatePosition(galleryPosition, colourId)
        binding.galleryView.onResume()
    }

    private fun update(gallery: ProductDetailsGallery.Gallery?) {
        gallery?.colour?.let {
            // Posted so the work runs on a later turn of the UI thread, after pending layout, when
            // the root width passed to getFinalImages has been measured. A null gallery or colour
            // skips the whole update.
            binding.root.post {
                val finalImages = ImageUtils.getFinalImages(it, binding.root.width)

                gallery?.let { setGalleryResources(it, finalImages) }
                gallery?.masterCategory?.let { setViewTheLookButton(it, finalImages) }
            }
        }
    }

    private fun setViewTheLookButton(masterCategory: MasterCategory, finalImages: List<Image>) {
        val currentPosition =
            if (masterCategory.isLuxuryWatch()) {
                // For luxury watches the resources start with the videos, and the index is shifted
                // down by one. Gallery position 0 then gives index -1, getOrNull returns null, and
                // the button is hidden.
                finalImages.getOrNull(getRelativePosition(binding.galleryView.galleryPosition) - 1)
            } else {
                finalImages.getOrNull(getRelativePosition(binding.galleryView.galleryPosition))
            }
        val context = binding.root.context

        // The button fades in only when the image at that index has a view equal to the
        // outfit-shot string, ignoring case. A missing image fades it out.
        if (currentPosition?.view?.equals(
                context.getString(R.string.image_shot_outfit),
                ignoreCase = true
            ) == true
        ) {
            binding.galleryRecommendationsButton.fadeInToVisible()
        } else {
            binding.galleryRecommendationsButton.fadeOutToInvisible()
        }

        // The click listener is set again on every call and replaces the previous one.
        binding.galleryRecommendationsButton.setOnClickListener {
            handler.handle(ShowViewTheLookRecommendations)
        }
    }

    private fun setGalleryResources(gallery: ProductDetailsGallery.Gallery, finalImages: List<Image>) {
        val videos = mapToGalleryVideos(gallery.colour, finalImages)
        val images = mapImages(finalImages)

        // Luxury watches put the videos ahead of the images; all other categories put them after.
        val resources = if (gallery.masterCategory.isLuxuryWatch()) {
            videos.plus(images)
        } else {
            images.plus(videos)
        }

        // lifecycle is a function, so the current Lifecycle is fetched at each call. Passing this
        // routes gallery events into handle.
        binding.galleryView.setResources(
            resources,
            lifecycle(),
            this
        )
    }

    private fun mapImages(images: List<Image>): List<com.example.galleryview.model.Image> =
        images.map { com.example.galleryview.model.Image(it.url) }

    private fun mapToGalleryVideos(colour: Colour, images: List<Image>): List<Video> {
        val videos = mutableListOf<Video>()

        // With a video template and at least one video view, exactly one video is built from the
        // colour's video URL. Otherwise one video is added per entry of colour.videos.
        if (colour.videoTemplate.isNotNullOrEmpty() && colour.videoViews.isNotEmpty()) {
            val videoUrl = colour.getVideoUrl()
            val thumbnailView = binding.root.resources.getString(R.string.video_shot_thumbnail)
            // The thumbnail is the image whose view equals the thumbnail string, else the first
            // image, else an empty string when there are no images.
            val thumbnailUrl =
                images.find { it.view == thumbnailView }?.url
                    ?: images.firstOrNull()?.url.orEmpty()
            videos.add(Video(videoUrl, thumbnailUrl))
        } else {
            // Each entry destructures as thumbnail first and URL second, while Video takes the URL
            // first. A null thumbnail becomes an empty string, and no entries give an empty list.
            colour.videos.forEach { (thumbUrl, url) ->
                videos.add(Video(url, thumbUrl.orEmpty()))
            }
        }

        return videos
    }

    // Maps the looping gallery position back to an index in the image list
    private fun getRelativePosition(galleryPosition: Int?): Int {
        // A null position counts as 0. For example, 205 gives 5 and 199 stays 199.
        return (galleryPosition.orZero()) % 200
    }
}
