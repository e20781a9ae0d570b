/*
 * Loads the details of one part number as soon as the view model is built, and publishes Loading,
 * then either Loaded with the mapped presentation data or Error, to a state LiveData. Gallery
 * selections go out through a separate navigation stream. A reconnect reruns the same load, so the
 * state goes back to Loading before each fetch.
 */
package com.dranelix.android.base.zlayer.features.productdetails.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.livedata.SingleLiveEvent
import com.dranelix.android.base.zlayer.features.productdetails.domain.GetProductDetailsUseCase
import com.dranelix.android.base.zlayer.features.productdetails.livedata.ProductDetailsNavigation
import com.dranelix.android.base.zlayer.features.productdetails.livedata.ProductDetailsState
import com.dranelix.android.base.zlayer.features.productdetails.mapper.ProductPresentationDetailsMapper
import com.dranelix.android.base.zlayer.features.productdetails.model.SelectedGalleryItem
import kotlinx.coroutines.launch

class ProductDetailsViewModel(
    networkLiveData: NetworkLiveData,
    private val partNumber: String,
    private val getProductDetailsUseCase: GetProductDetailsUseCase,
    private val productPresentationDetailsMapper: ProductPresentationDetailsMapper
) : BaseViewModel() {

    override var isConnectedLiveData: NetworkLiveData = networkLiveData

    private val _stateLiveData = MutableLiveData<ProductDetailsState>()
    private val _navigationLiveData = SingleLiveEvent<ProductDetailsNavigation>()

    val navigationLiveData: LiveData<ProductDetailsNavigation> get() = _navigationLiveData
    val stateLiveData: LiveData<ProductDetailsState> get() = _stateLiveData

    /**
     * Starting the load here means the fetch runs without a caller having to trigger it, and the
     * state LiveData keeps its last value for observers that attach later.
     */
    init {
        loadProductDetails()
    }

    private fun loadProductDetails(){
        // Assigning through value is synchronous and must run on the main thread.
        _stateLiveData.value = ProductDetailsState.Loading

        viewModelScope.launch {
            val productDetailsResult = getProductDetailsUseCase.execute(partNumber)
            // Any result that is not a SuccessResult, for example a failure, collapses to the
            // single Error state and its details are dropped.
            _stateLiveData.value = if (productDetailsResult is UseCaseResult.SuccessResult) {
                ProductDetailsState.Loaded(productPresentationDetailsMapper.map(productDetailsResult.value))
            } else {
                ProductDetailsState.Error
            }
        }
    }

    fun onGalleryItemSelected(selectedGalleryItem: SelectedGalleryItem) {
        _navigationLiveData.value = ProductDetailsNavigation.NavigateToFullScreenGallery(selectedGalleryItem)
    }

    /**
     * Each reconnect starts a new coroutine, so two loads can overlap, and whichever finishes last
     * sets the state.
     */
    override fun reloadOnReconnect() {
        loadProductDetails()
    }
}
