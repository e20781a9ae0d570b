package com.dranelix.android.base.ui.wishlist.filter.model

import android.os.Parcel
import android.os.Parcelable
import com.obrario.sdk.product.model.Catalog

/**
 * The catalogs (womenswear, menswear) the wish list is filtered by. The choice changes with
 * update; catalogFilters, the filter values sent with the list request (the catalogs' names), is
 * rebuilt from it only by updateFilters.
 */
data class WishListFilterCatalogOptions(
    var selectedCatalogs: Set<Catalog> = emptySet(),
    var catalogFilters: List<String> = emptyList()
) : Parcelable {

    fun update(catalog: Catalog, isSelected: Boolean) {
        selectedCatalogs = if (isSelected) selectedCatalogs + catalog else selectedCatalogs - catalog
    }

    fun updateFilters() {
        catalogFilters = selectedCatalogs.map { it.name }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(selectedCatalogs.map { it.name })
        parcel.writeStringList(catalogFilters)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WishListFilterCatalogOptions> {
        override fun createFromParcel(parcel: Parcel) = WishListFilterCatalogOptions(
            parcel.createStringArrayList().orEmpty().map { Catalog.valueOf(it) }.toSet(),
            parcel.createStringArrayList().orEmpty()
        )

        override fun newArray(size: Int): Array<WishListFilterCatalogOptions?> = arrayOfNulls(size)
    }
}
