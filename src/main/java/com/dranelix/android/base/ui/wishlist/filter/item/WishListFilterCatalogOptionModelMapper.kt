/*
 * Turns one catalog into a row for the sheet. MEN gets the menswear label and every other catalog
 * gets the womenswear label. isSelected is true only when options are given and their
 * selectedCatalogs contain this catalog.
 */
package com.dranelix.android.base.ui.wishlist.filter.item

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterCatalogOptions
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterListItem
import com.obrario.sdk.product.model.Catalog
import javax.inject.Inject

class WishListFilterCatalogOptionModelMapper @Inject constructor() {

    /** A catalog row, selected when the options hold it; no options means none selected. */
    fun map(catalog: Catalog, selectedCatalogOptions: WishListFilterCatalogOptions?): WishListFilterListItem.CatalogOption =
        WishListFilterListItem.CatalogOption(
            catalog = catalog,
            label = if (catalog == Catalog.MEN) R.string.catalog_tab_label_menswear else R.string.catalog_tab_label_womenswear,
            isSelected = selectedCatalogOptions?.selectedCatalogs?.contains(catalog) == true
        )
}
