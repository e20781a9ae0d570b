/*
 * Builds the product details ViewModel for an androidx ViewModelProvider from the brand, item
 * factory, use cases and tracker that injection supplies to this factory. Each create call makes a
 * new ProductDetailsViewModel from the same injected objects, so every view model it builds shares
 * those instances.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.AddItemToBagUseCase
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.AddItemToWishListUseCase
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetCountryUseCase
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetCurrencyRateUseCase
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetProductDetailsUseCase
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetRecommendationsUseCase
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ProductDetailsFactory
import com.dranelix.api.client.core.env.Brand

/**
 * Each constructor dependency is kept only to be passed on in create, in the order that
 * ProductDetailsViewModel's constructor takes them.
 */
class ProductDetailsViewModelFactory @Inject constructor(
    private val brand: Brand,
    private val productDetailsFactory: ProductDetailsFactory,
    private val getProductDetailsUseCase: GetProductDetailsUseCase,
    private val getCurrencyRateUseCase: GetCurrencyRateUseCase,
    private val getCountryUseCase: GetCountryUseCase,
    private val addItemToBagUseCase: AddItemToBagUseCase,
    private val addItemToWishListUseCase: AddItemToWishListUseCase,
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val tracker: ProductDetailsTracker
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so any requested class gets a ProductDetailsViewModel cast to T.
     * The cast is unchecked under type erasure, so a mismatch surfaces only where the caller uses
     * the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ProductDetailsViewModel(
            brand,
            productDetailsFactory,
            getProductDetailsUseCase,
            getCurrencyRateUseCase,
            getCountryUseCase,
            addItemToBagUseCase,
            addItemToWishListUseCase,
            getRecommendationsUseCase,
            tracker
            ) as T
    }
}
