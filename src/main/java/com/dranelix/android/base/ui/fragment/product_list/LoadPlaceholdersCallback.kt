package com.dranelix.android.base.ui.fragment.product_list

import androidx.paging.PagedList
import androidx.paging.PagedListAdapter

import com.dranelix.android.base.ui.presenter.product_list.ProductListPagingOldAdapter
import com.dranelix.core.extensions.orFalse

import kotlin.jvm.functions.Function1

private class LoadPlaceholdersCallback(
    private val isRedirect: Boolean,
    private val fragment: ProductListOldFragment,
) : Function1<PagedList<*>?, Unit> {
    override fun invoke(data: PagedList<*>?) {
        // True only for a non-null empty list; a null list counts as not empty.
        val shouldCheckForEmptyResults = data?.isEmpty().orFalse()
        // Redirects skip submission, scrolling and the loaded callback.
        if (!isRedirect) {
            fragment.onDataLoaded(shouldCheckForEmptyResults, false)
            val adapter = fragment.binding.productList.adapter as? ProductListPagingOldAdapter
            // The adapter's item type is erased here, so the list is handed over as-is.
            @Suppress("UNCHECKED_CAST")
            (adapter as PagedListAdapter<Any, *>?)?.submitList(data as PagedList<Any>?)
            fragment.scrollToTop()
        }
    }
}
