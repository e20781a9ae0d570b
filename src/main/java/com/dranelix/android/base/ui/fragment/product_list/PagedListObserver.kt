/*
 * Handles each new page list by taking the first matching path: a sale/full-price toggle redirect,
 * a search redirect, or rendering. Rendering refreshes the list helper from raw data, then gives
 * onDataLoaded a block that submits the pages, sets the sale flag and may track the page.
 */
package com.dranelix.android.base.ui.fragment.product_list

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.dranelix.android.base.ui.presenter.product_list.ProductListPagingAdapter
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.android.base.utils.extensions.orZero
import com.obrario.sdk.product.model.ProductSummary

internal class PagedListObserver(
        private val fragment: ProductListPagingFragment
) : Observer<PagedList<ProductSummary>> {
    override fun onChanged(pagedList: PagedList<ProductSummary>) {

        if (fragment.viewModel.toggleListRedirect()) {
            fragment.viewModel.toggleCategory()?.let { category ->
                val toggleUrlKeyword = when (category.isSale) {
                    true -> category.getToggleToFullPriceCategory()?.seo?.seoURLKeyword
                    else -> category.getToggleToSaleCategory()?.seo?.seoURLKeyword
                }

                toggleUrlKeyword?.let {
                    (fragment.onToggleStateChanged(it))
                }
            }
        } else if (fragment.viewModel.redirectURLKeyWord()) {
            // A null redirect category becomes an empty string.
            fragment.onSearchRedirect(fragment.viewModel.redirectCategory() ?: "")
        } else {

            fragment.viewModel.rawData.value?.run {
                fragment.listHelper.update(this)
            }

            fragment.onDataLoaded(pagedList?.isEmpty().orTrue(), !fragment.viewModel.isOriginalRequest()) {

                (fragment.productList.adapter as ProductListPagingAdapter).submitList(pagedList)

                // True if any item's discount exceeds zero, with a missing price counting as zero:
                // discounts 0, null and 15 give true.
                fragment.listHelper.isSale(pagedList?.any { it?.price?.discountPercent.orZero() > 0}.orFalse())

                if (fragment.listHelper.viewType != ViewType.WHATS_NEW || fragment.shouldFireGTMAnalytics) {
                    fragment.trackGTMPage()
                }
            }
        }
    }
}
