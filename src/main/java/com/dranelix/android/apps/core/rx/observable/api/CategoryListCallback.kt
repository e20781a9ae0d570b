/*
 * Invoking it replaces the shared AtomicReference's value with the given category list, for the
 * caller to read afterwards.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.product.model.Category
import java.util.concurrent.atomic.AtomicReference

internal class CategoryListCallback(private val categoryList: AtomicReference<List<Category>>) : (List<Category>) -> Unit {
    override fun invoke(it: List<Category>) {
        categoryList.set(it)
    }
}
