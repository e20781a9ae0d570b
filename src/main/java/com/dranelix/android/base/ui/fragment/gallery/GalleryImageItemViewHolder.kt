/*
 * Binds one gallery image into either a plain or a zoomable image view, showing one and hiding the
 * other, and sizes the shown view from the screen size, the parent height and a ratio read from
 * resources. bind chooses the view, loads the image, then wires or disables clicks on the wrapper.
 * setZoom is meant for later partial rebinds: the adapter passes it a Float payload to change the
 * zoomable view's scale without a full bind.
 */
package com.dranelix.android.base.ui.fragment.gallery

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.GalleryImageView
import com.dranelix.android.base.ui.view.GalleryZoomableImageView
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.ui.animation.NapAnimationUtils
import com.obrario.sdk.product.model.Image

class GalleryImageItemViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val galleryImage: GalleryImageView by bind(R.id.gallery_view)
    private val zoomableGalleryImage: GalleryZoomableImageView by bind(R.id.zoomable_gallery_view)
    private val imageWrapper: View by bind(R.id.viewtag_gallery_item_image_wrapper)

    fun bind(imageData: Image?, height: Int, isZoomable: Boolean, onItemClick: (() -> Unit)? = null) {
        if (isZoomable) {
            handleZoomableGalleryImage(imageData, height)
        } else {
            handleGalleryImage(imageData, height)
        }

        // With no callback the wrapper is made non-focusable and non-clickable, undoing what an
        // earlier bind of a reused holder may have set.
        if (onItemClick != null) {
            imageWrapper.isFocusable = true
            imageWrapper.isClickable = true
            imageWrapper.setOnClickListener { onItemClick() }
        } else {
            imageWrapper.isFocusable = false
            imageWrapper.isClickable = false
        }
    }

    private fun handleGalleryImage(image: Image?, parentHeight: Int) {
        galleryImage.visibility = View.VISIBLE
        zoomableGalleryImage.visibility = View.GONE
        galleryImage.setDimensions(parentHeight)
        galleryImage.showPlaceholder(true)
        // Despite its name, imageRatio holds the image URL, or an empty string when the image or
        // its URL is null; loading is then skipped and only the placeholder shows.
        val imageRatio = image?.url ?: ""
        if (imageRatio.isNotEmpty()) {
            ImageUtils.loadInto(galleryImage, imageRatio)
        }
    }


    private fun handleZoomableGalleryImage(image: Image?, parentHeight: Int) {
        galleryImage.visibility = View.GONE
        zoomableGalleryImage.visibility = View.VISIBLE

        zoomableGalleryImage.setDimensions(parentHeight)
        zoomableGalleryImage.setZoomable(true)
        zoomableGalleryImage.showPlaceholder(false)
        val imageRatio = image?.url ?: ""
        if (imageRatio.isNotEmpty()) {
            ImageUtils.loadInto(zoomableGalleryImage, imageRatio)
        }
    }

    /**
     * On a portrait screen the width is the screen width and the height is width divided by the
     * ratio, e.g. 1080 / 0.75 = 1440. On a landscape screen with a known parent height, the height
     * is the parent height and the width is capped at screenWidth × ratio only when the parent is
     * taller than that cap, e.g. 2000 × 0.75 = 1500 < 1600 gives width 1500. toFloat throws if the
     * resource string is not a number.
     */
    private fun ImageView.setDimensions(parentHeight: Int) {
        val productImageRatio = context.getString(R.string.product_image_ratio).toFloat()
        val screenWidth = ViewUtils.getScreenWidth()
        val screenHeight = ViewUtils.getScreenHeight()
        if (screenHeight > screenWidth) {
            layoutParams.width = screenWidth
            layoutParams.height = (screenWidth / productImageRatio).toInt()
        } else if (parentHeight > 0) {
            layoutParams.height = parentHeight
            val maxWidth = (screenWidth * productImageRatio).toInt()
            if (parentHeight > maxWidth) {
                layoutParams.width = maxWidth
            }
        } else {
            layoutParams.height = screenHeight
            layoutParams.width = screenWidth
        }

        // A zero height, from truncation or a zero screen size, falls back to WRAP_CONTENT so the
        // view does not collapse.
        if (layoutParams.height == 0) {
            layoutParams.height = WRAP_CONTENT
        }
    }

    /**
     * Acts only when a scale is given, the zoomable view is the one showing, and the scale differs
     * from the current one, so repeated payloads with the same value do nothing.
     */
    fun setZoom(scale: Float?) {
        if (scale != null &&
            zoomableGalleryImage.visibility == View.VISIBLE &&
            zoomableGalleryImage.getScale() != scale) {
            NapAnimationUtils.fadeInView(zoomableGalleryImage)
            zoomableGalleryImage.setScale(scale)
        }
    }
}
