/*
 * Loads one product's details by part number on Dispatchers.IO, posting loading and then the
 * product or an error.
 */
package com.dranelix.android.base.ui.livedata.product_details

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.wcs.product.details.GetProductDetailsFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The details of one product: loading, then the product or an error.
 */
class ProductDetailsLiveData : TransactionLiveData<Resource<ProductDetails>>() {

    @Inject
    lateinit var getProductDetailsFactory: GetProductDetailsFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * Each call launches its own coroutine, so after two calls in a row the value ends as
     * whichever coroutine posts last.
     */
    fun getProductDetails(partNumber: String) = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        // A failure reported by executeCall is posted as it comes; an error answer from the shop
        // is replaced by the generic loading message.
        RequestManager.executeCall(getProductDetailsFactory.createRequest(partNumber)) {
            postValue(Resource.error(it))
        }?.isSuccessfulOrElse(
            { postValue(Resource.success(it)) },
            { postValue(Resource.error(getDefaultError())) }
        )
    }

    /**
     * Builds a fresh exception on each call from the application's string resources, with
     * ApiError.UNSPECIFIED.
     */
    private fun getDefaultError() =
        ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED)
}
