package com.dranelix.android.base.utils.extensions

import android.view.View
import android.widget.ImageView
import com.dranelix.android.base.utils.ImageUtils
import com.obrario.sdk.product.model.Image

/** The image at the address, loaded into the view (see [ImageUtils.loadInto]). */
fun ImageView.loadInto(url: String) {
    ImageUtils.loadInto(this, url)
}

fun ImageView.loadInto(url: String, isDisallowHardwareConfigEnabled: Boolean) {
    ImageUtils.loadInto(this, url, isDisallowHardwareConfigEnabled)
}

fun ImageView.loadInto(url: String, scaleType: ImageView.ScaleType) {
    ImageUtils.loadInto(this, url, scaleType)
}

/** The placeholder is a colour resource the view shows when the image can't be had. */
fun ImageView.loadInto(url: String, scaleType: ImageView.ScaleType, placeholder: Int) {
    ImageUtils.loadInto(this, url, scaleType, placeholder)
}

/** Swaps the view between the product's first and second image (see [ImageUtils.loadSecondaryImage]). */
fun ImageView.loadSecondaryImage(itemView: View, images: List<Image>) {
    ImageUtils.loadSecondaryImage(itemView, this, images)
}

/** A country's flag, with the grey placeholder while it loads. */
fun ImageView.loadCountryFlagInto(url: String) {
    ImageUtils.loadCountryFlagInto(this, url)
}

/** The loaders above in the static form some callers use: ImageViewExtensions.loadInto(view, url). */
object ImageViewExtensions {
    @JvmStatic fun loadInto(imageView: ImageView, url: String) {
        imageView.loadInto(url)
    }

    @JvmStatic fun loadCountryFlagInto(imageView: ImageView, url: String) {
        imageView.loadCountryFlagInto(url)
    }
}
