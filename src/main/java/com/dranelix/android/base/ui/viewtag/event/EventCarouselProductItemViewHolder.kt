/*
 * Binds cells of an event product carousel from either of two product models, or as an empty
 * placeholder. All three binds give the image an equal share of the screen width and a height from
 * the configured aspect ratio, and make the title the same width. The two product binds set the
 * designer name and load the first available image, or clear a stale one. They route a wrapper tap
 * to the matching optional click callback, while the placeholder bind disables the wrapper
 * instead.
 */
package com.dranelix.android.base.ui.viewtag.event

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventCarouselProductItemBinding
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank
import com.dranelix.api.client.lad.pojo.product.Summaries
import com.obrario.sdk.product.model.ProductSummary

/**
 * Either callback may be null, in which case taps on that kind of product do nothing.
 */
class EventCarouselProductItemViewHolder(private val binding: ViewtagEventCarouselProductItemBinding,
                                          private val onWcsProductClick: ((ProductSummary) -> Unit)? = null,
                                          private val onLadProductClick: ((Summaries) -> Unit)? = null) :
        RecyclerView.ViewHolder(binding.root) {

    fun bindItemViewHolder(product: ProductSummary, position: Int) {
        // Re-enables the wrapper, since a recycled cell may have been disabled by the placeholder
        // bind.
        binding.eventItemWrapper.isEnabled = true

        binding.eventCarouselItemTitle.text = product.designerName ?: ""
        binding.eventCarouselItemTitle.visibility = if (product.designerName.isNotNullOrBlank()) View.VISIBLE else View.GONE

        // Set the Aspect Ratio to the Product Images
        val ratio = itemView.context.getString(R.string.product_image_ratio).toFloat()
        val screenWidth = ApplicationUtils.deviceWidthPixels()
        // Integer division: a 1000 px screen with 3 visible items gives width 333, and a ratio of
        // 0.75 then gives height 444.
        val width = screenWidth / itemView.context.resources.getInteger(R.integer.homepage_whats_new_carousel_visible_items)
        val height = width / ratio
        binding.eventCarouselItemImage.layoutParams.width = width
        binding.eventCarouselItemImage.layoutParams.height = height.toInt()

        binding.eventCarouselItemTitle.layoutParams.width = width

        val selectedColour = ProductUtils.firstSelectedColour(product)
        // The images are requested for the computed cell width; an empty list clears the image.
        val finalImages = ImageUtils.getFinalImages(selectedColour, width)
        val imageUrl = if (finalImages.isNotEmpty()) finalImages[0].url else ""
        // Clearing the drawable stops a recycled cell from showing the previous product's image.
        if (imageUrl.isNotNullOrBlank()) {
            ImageUtils.loadInto(binding.eventCarouselItemImage, imageUrl, ImageView.ScaleType.CENTER_CROP, R.color.event_image_background)
        } else {
            binding.eventCarouselItemImage.setImageDrawable(null)
        }

        binding.eventItemWrapper.setOnClickListener {
            onWcsProductClick?.invoke(product)
        }
    }

    fun bindItemViewHolder(product: Summaries, position: Int) {
        binding.eventItemWrapper.isEnabled = true

        binding.eventCarouselItemTitle.text = (product.brandDesigner.name ?: "")
        binding.eventCarouselItemTitle.visibility = if (product.brandDesigner.name.isNotBlank()) View.VISIBLE else View.GONE

        // Set the Aspect Ratio to the Product Images
        val ratio = itemView.context.getString(R.string.product_image_ratio).toFloat()
        val screenWidth = ApplicationUtils.deviceWidthPixels()
        val width = screenWidth / itemView.context.resources.getInteger(R.integer.homepage_whats_new_carousel_visible_items)
        val height = width / ratio
        binding.eventCarouselItemImage.layoutParams.width = width
        binding.eventCarouselItemImage.layoutParams.height = height.toInt()

        binding.eventCarouselItemTitle.layoutParams.width = width

        // Uses the first shot and the first size to build the URL, each empty when its list is
        // empty.
        val imageUrl = ImageUtils.createImageUrlWithSize(
                urlTemplate = product.images.urlTemplate,
                shots = product.images.shots.firstOrNull().orEmpty(),
                sizes = product.images.sizes.firstOrNull().orEmpty())
        if (imageUrl.isNotNullOrBlank()) {
            ImageUtils.loadInto(binding.eventCarouselItemImage, imageUrl, ImageView.ScaleType.CENTER_CROP, R.color.event_image_background)
        } else {
            binding.eventCarouselItemImage.setImageDrawable(null)
        }

        binding.eventItemWrapper.setOnClickListener {
            onLadProductClick?.invoke(product)
        }
    }

    fun bindItemViewHolder() {
        // A disabled wrapper ignores taps, so any click listener left from an earlier product bind
        // does not fire.
        binding.eventItemWrapper.isEnabled = false
        binding.eventCarouselItemImage.setImageDrawable(null)

        binding.eventCarouselItemTitle.text = ""
        // The title stays visible with empty text, whereas the product binds hide it when the name
        // is blank.
        binding.eventCarouselItemTitle.visibility = View.VISIBLE

        // Set the Aspect Ratio to the Product Images
        val ratio = itemView.context.getString(R.string.product_image_ratio).toFloat()
        val screenWidth = ApplicationUtils.deviceWidthPixels()
        val width = screenWidth / itemView.context.resources.getInteger(R.integer.homepage_whats_new_carousel_visible_items)
        val height = width / ratio
        binding.eventCarouselItemImage.layoutParams.width = width
        binding.eventCarouselItemImage.layoutParams.height = height.toInt()

        binding.eventCarouselItemTitle.layoutParams.width = width
    }
}
