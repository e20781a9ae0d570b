/*
 * Builds the catalog section: a title row, then one row per catalog, each marked through the
 * mapper. When the feature toggle turns catalog selection off for the country, the whole section
 * is left out, title included.
 */
package com.dranelix.android.base.ui.wishlist.filter.item

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterCatalogOptions
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterListItem
import com.dranelix.core.utils.FeatureToggleUtils
import com.obrario.sdk.product.model.Catalog
import javax.inject.Inject

class WishListFilterCatalogOptionsFactory @Inject constructor(private val mapper: WishListFilterCatalogOptionModelMapper) {

    /** The womenswear and menswear rows, only in countries where the catalog can be chosen. */
    fun create(selectedCatalogOptions: WishListFilterCatalogOptions?, countryIso: String?): List<WishListFilterListItem> =
        if (FeatureToggleUtils.enableCatalogSelection(countryIso)) {
            listOf(WishListFilterListItem.Title(R.string.wish_list_filter_catalog_title)) +
                CATALOGS.map { mapper.map(it, selectedCatalogOptions) }
        } else {
            emptyList()
        }

    private companion object {
        /**
         * The rows appear in this order, women first and then men.
         */
        val CATALOGS = listOf(Catalog.WOMEN, Catalog.MEN)
    }
}
