/*
 * Rx filter step that keeps only the categories whose identifier appears in categoryIdentifiers,
 * in their input order.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.product.model.Category
import rx.functions.Func1

@PublishedApi
internal class CategoryFilter(private val categoryIdentifiers: List<String>) :
        Func1<List<Category>, java.util.ArrayList<Category>> {
    override fun call(categories: List<Category>): java.util.ArrayList<Category> {

        val filteredCategories = java.util.ArrayList<Category>()
        // For example, identifiers [a, c] over categories a, b, c give [a, c], and an empty
        // identifier list gives an empty result.
        categories.filterTo(filteredCategories) { it.identifier in categoryIdentifiers }

        return filteredCategories
    }
}
