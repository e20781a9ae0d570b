/*
 * Hands paging data to the fragment's item adapter, and is skipped when that adapter is null.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import androidx.paging.PagingData

internal suspend fun ProductListFragment.updatePagingItems(pagingData: PagingData<Any>) {
    productItemsAdapter?.updateItems(pagingData)
}
