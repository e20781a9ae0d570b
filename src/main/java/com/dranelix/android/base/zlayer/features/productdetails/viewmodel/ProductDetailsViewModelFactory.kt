/*
 * Builds ProductDetailsViewModel from injected dependencies, including the part number qualified
 * with ForPartNumber. The factory holds these values and passes them to each view model it
 * creates.
 */
package com.dranelix.android.base.zlayer.features.productdetails.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.zlayer.features.productdetails.domain.GetProductDetailsUseCase
import com.dranelix.android.base.zlayer.features.productdetails.injection.ForPartNumber
import com.dranelix.android.base.zlayer.features.productdetails.mapper.ProductPresentationDetailsMapper

class ProductDetailsViewModelFactory @Inject constructor(
    private val networkLiveData: NetworkLiveData,
    @ForPartNumber private val partNumber: String,
    private val getProductDetailsUseCase: GetProductDetailsUseCase,
    private val productPresentationDetailsMapper: ProductPresentationDetailsMapper
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read. Every call builds a new ProductDetailsViewModel from the same
     * stored dependencies, and because the cast to T is unchecked, its type is only checked where
     * the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ProductDetailsViewModel(
            networkLiveData,
            partNumber,
            getProductDetailsUseCase,
            productPresentationDetailsMapper
        ) as T
    }
}
