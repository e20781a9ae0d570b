package com.dranelix.android.base.utils

import android.content.Context
import androidx.core.text.HtmlCompat
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.ImageItem
import com.obrario.sdk.coremedia.model.Target
import com.obrario.sdk.coremedia.model.VideoItem

/** Texts and sizes of the CMS event carousels and tiles. */
object EventsUtils {

    private const val PRODUCT_COUNT_PLACEHOLDER = "%d"

    /**
     * A teaser text as plain text; where it holds the product count placeholder and the target is
     * a category, the category's number of products takes its place.
     */
    @JvmStatic
    fun formatTeaserCarouselText(target: Target?, text: String?): String {
        val plain = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
        return if (target is CategoryTarget && plain.contains(PRODUCT_COUNT_PLACEHOLDER)) {
            plain.replace(PRODUCT_COUNT_PLACEHOLDER, target.numberOfVisibleProducts.toString())
        } else plain
    }

    /**
     * Width and height of one carousel cell when [visibleItems] share the screen's width: the
     * picture's own proportions where it gives them, else square.
     */
    @JvmStatic
    fun getCarouselMediaDimensions(context: Context, imageItem: ImageItem?, videoItem: VideoItem?, visibleItems: Int): Pair<Int, Int> {
        val width = context.resources.displayMetrics.widthPixels / visibleItems.coerceAtLeast(1)
        val height = if (videoItem == null && imageItem != null && imageItem.width > 0 && imageItem.height > 0) {
            width * imageItem.height / imageItem.width
        } else width
        return width to height
    }

    /** Width of a tile in a grid of [columnCount] columns across the screen. */
    @JvmStatic
    fun getMediaViewHolderWidth(context: Context, position: Int, columnCount: Int): Int =
        context.resources.displayMetrics.widthPixels / columnCount.coerceAtLeast(1)
}
