/*
 * Describes which product list a screen loads, as a value that implements Serializable. Each case
 * hands a key and an optional title to the base constructor. Only CategoryList overrides filters,
 * building them from its facets map. Every other case inherits the empty default, so it opens
 * unfiltered.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterFacets
import com.dranelix.core.resources.StringResource
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import java.io.Serializable

/** Which product list a screen shows: its key, its title and the filters it opens with. */
sealed class ProductListType(
    open val key: String,
    open val title: StringResource?
) : Serializable {

    /**
     * This is a getter, so it is recomputed on each read. Nothing is cached.
     */
    open val filters: List<ListFilter>
        get() = emptyList()

    /**
     * The category key doubles as the list key. For example, facets {"colour" to ["red", "blue"]}
     * gives one ListFilterFacets holding one SimpleFacet "colour". That facet has two selected
     * entries whose value and label are both the raw string, so no display text is looked up. An
     * empty map yields an empty list rather than an empty filter.
     */
    data class CategoryList(
        val categoryKey: String,
        override val title: StringResource? = null,
        val facets: HashMap<String, List<String>> = hashMapOf(),
        val searchTerm: String? = null,
        val isSearchRedirect: Boolean = false,
        val isSearchSuggestion: Boolean = false,
        val categoryFacets: List<String>? = null
    ) : ProductListType(categoryKey, title) {
        /** Facets given with the list (facet id to selected values) open it already filtered. */
        override val filters: List<ListFilter>
            get() = if (facets.isEmpty()) emptyList() else listOf(ListFilterFacets(facets.map { (id, values) ->
                Facet.SimpleFacet(
                    identifier = id,
                    entries = values.map { FacetEntry.SimpleFacetEntry(identifier = id, value = it, label = it, isSelected = true) },
                    isSelected = true
                )
            }))
    }

    /**
     * The term serves both as the key and, through fromText, as the literal title.
     */
    data class SearchList(val term: String, val isSearchSuggestion: Boolean = false) :
        ProductListType(term, StringResource.fromText(term))

    /**
     * The key is empty and the title comes from a string resource. Like the other plain classes
     * below, equality is by instance, so two WhatsNew values never compare equal.
     */
    class WhatsNew : ProductListType("", StringResource.fromId(R.string.fragment_name_whats_new))

    /**
     * The key is empty and there is no title.
     */
    class EipPreview : ProductListType("", null)

    class FavouriteDesigners : ProductListType("", null)

    /**
     * The key is redeclared as its own property with an empty default, and the same value is
     * passed on to the base constructor.
     */
    class WishList(override val key: String = "") : ProductListType(key, null)
}
