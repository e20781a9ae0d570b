/*
 * Describes the actions a featured row can report as a sealed hierarchy, so a screen can handle
 * them with an exhaustive when. Data classes carry the content item or product and the row's
 * adapter position, while the objects are actions with no arguments.
 */
package com.dranelix.android.base.ui.adapter.event

import androidx.palette.graphics.Target as PaletteTarget
import com.dranelix.analytics.optimizely.OptimizelyAttribute
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.OpenProductDetailsSource
import com.dranelix.android.base.utils.Recommendations
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.SkuSummary

/**
 * What the featured (CMS events) rows report to their screen.
 */
sealed class FeaturedEvents {

    /**
     * The event may be null, and the Optimizely attribute defaults to null when the row has none.
     */
    data class EventClick(
        val event: ContentItem?,
        val position: Int,
        val optimizelyAttribute: OptimizelyAttribute? = null
    ) : FeaturedEvents()

    /** The colours taken from the teaser image (none while it is loading), for the summary sheet. */
    data class EventLongClick(
        val event: ContentItem,
        val position: Int,
        val imagePalette: Map<PaletteTarget, Int>? = null
    ) : FeaturedEvents() {
        /**
         * This is never null: it is an empty map until a palette is supplied.
         */
        val palette: Map<PaletteTarget, Int> get() = imagePalette.orEmpty()
    }

    data class EventProductsLongClick(val event: ContentItem, val position: Int) : FeaturedEvents()

    data class ClearRecentProductsClick(val position: Int) : FeaturedEvents()

    data class ClearFavouriteCategory(val event: ContentItem) : FeaturedEvents()

    /**
     * Register, Login and OpenDesignersFavouriteFilter are singletons, so one instance serves
     * every report.
     */
    object Register : FeaturedEvents()

    object Login : FeaturedEvents()

    object OpenDesignersFavouriteFilter : FeaturedEvents()

    /**
     * SkuSummaryClick and ProductSummaryClick differ only in the product model. The recommendation
     * and the source both default to null.
     */
    data class SkuSummaryClick(
        val product: SkuSummary,
        val position: Int,
        val recommendation: Recommendations? = null,
        val source: OpenProductDetailsSource? = null
    ) : FeaturedEvents()

    data class ProductSummaryClick(
        val product: ProductSummary,
        val position: Int,
        val recommendation: Recommendations? = null,
        val source: OpenProductDetailsSource? = null
    ) : FeaturedEvents()
}
