package com.dranelix.domain.bag.extensions

import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry

/** The listing's category facet, if it has one. */
fun List<Facet>.getCategoryFacet(): Facet.CategoryFacet? = filterIsInstance<Facet.CategoryFacet>().firstOrNull()

/** The categories one level below these entries (their children), in order. */
fun List<FacetEntry.CategoryFacetEntry>.getSubCategories(): List<FacetEntry.CategoryFacetEntry> = flatMap { it.children }

/** The entries by their category id (a later entry with the same id wins). */
fun List<FacetEntry.CategoryFacetEntry>.mapSubCategoriesById(): Map<String, FacetEntry.CategoryFacetEntry> = associateBy { it.categoryId }
