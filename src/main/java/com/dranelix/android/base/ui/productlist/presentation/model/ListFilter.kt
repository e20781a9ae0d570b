package com.dranelix.android.base.ui.productlist.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import java.io.Serializable

/**
 * One section of a product list's filters: its facets, its category tree or its sort options. The
 * screens hand a section to each other as a Parcelable argument or result; it is parcelled in its
 * serialized form.
 */
sealed class ListFilter : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListFilter> {
            override fun createFromParcel(source: Parcel): ListFilter = source.readSerializable() as ListFilter

            override fun newArray(size: Int): Array<ListFilter?> = arrayOfNulls(size)
        }
    }
}

data class ListFilterFacets(val facets: List<Facet> = emptyList()) : ListFilter()

data class ListFilterOrderBy(val orderByOptions: List<OrderBy> = emptyList()) : ListFilter()

data class ListFilterCategory(val categories: List<CategoryFacetEntry> = emptyList()) : ListFilter() {

    /** The id of the deepest selected category, or null when none is selected. */
    fun getLowestSelectedCategoryId(): String? = lowestSelected(categories)?.categoryId

    /** The categories from the top of the tree down to the one with [categoryId], that one included. */
    fun getParentCategories(categoryId: String?): List<CategoryFacetEntry> =
        categoryId?.let { pathTo(it, categories) }.orEmpty()

    private fun lowestSelected(entries: List<CategoryFacetEntry>): CategoryFacetEntry? {
        for (entry in entries) {
            if (entry.isSelected) return lowestSelected(entry.children) ?: entry
        }
        return null
    }

    private fun pathTo(categoryId: String, entries: List<CategoryFacetEntry>): List<CategoryFacetEntry>? {
        for (entry in entries) {
            if (entry.categoryId == categoryId) return listOf(entry)
            pathTo(categoryId, entry.children)?.let { return listOf(entry) + it }
        }
        return null
    }
}
