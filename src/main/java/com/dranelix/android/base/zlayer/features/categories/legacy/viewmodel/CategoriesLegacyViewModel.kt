/*
 * Loads the top-level categories as soon as the view model is created and exposes the result as a
 * single state stream. The stream goes from loading to loaded or error. Loading carries four
 * placeholder items so the screen can draw skeleton rows before data arrives. User taps on a
 * category or product do not touch that state; they become navigation events on a separate stream.
 * The whole load is repeated from the loading step when the connection comes back.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.coremedia.CoreMediaCategory
import com.dranelix.android.base.ui.livedata.SingleLiveEvent
import com.dranelix.android.base.zlayer.core.livedata.State
import com.dranelix.android.base.zlayer.features.categories.legacy.domain.GetCategoriesLegacyUseCase
import com.dranelix.android.base.zlayer.features.categories.legacy.livedata.CategoriesLegacyNavigation
import com.dranelix.android.base.zlayer.features.categories.legacy.model.CompleteCategoryResponse
import com.dranelix.api.client.lad.pojo.product.SummariesResponse
import kotlinx.coroutines.launch

class CategoriesLegacyViewModel(
    networkLiveData: NetworkLiveData,
    private val getCategoriesLegacyUseCase: GetCategoriesLegacyUseCase
) : BaseViewModel() {

    override var isConnectedLiveData: NetworkLiveData = networkLiveData

    private val _stateLiveData = MutableLiveData<State<List<CompleteCategoryResponse>>>()
    /**
     * Kept apart from the state stream so a navigation request never replaces or re-emits the
     * category list.
     */
    private val _navigationLiveData = SingleLiveEvent<CategoriesLegacyNavigation>()

    companion object {
        private const val PLACEHOLDER_COUNT = 4
        // Built once and shared by every instance. Each of the four items has isPlaceHolder set,
        // categoryId 0 and an empty SummariesResponse, so none is a real category.
        private val placeholders = (0 until PLACEHOLDER_COUNT).map {
            CompleteCategoryResponse(
                coreMediaCategory = CoreMediaCategory(isPlaceHolder = true),
                categoryId = 0,
                summariesResponse = SummariesResponse()
            )
        }
    }

    init {
        getTopLevelCategories()
    }

    private fun getTopLevelCategories() {
        // Set before the coroutine starts, so observers always see Loading with the placeholders
        // first, including on a reconnect reload.
        _stateLiveData.value = State.Loading(placeholders)
        viewModelScope.launch {
            val result = getCategoriesLegacyUseCase.execute()
            // Only a SuccessResult yields data. Every other result becomes an Error with no
            // payload, so the failure detail is not passed to the screen.
            _stateLiveData.value = when (result) {
                is UseCaseResult.SuccessResult -> State.Loaded(result.value)
                else -> State.Error()
            }
        }
    }

    fun getNavigationLiveData(): LiveData<CategoriesLegacyNavigation> =
        _navigationLiveData

    fun getStateLiveData(): LiveData<State<List<CompleteCategoryResponse>>> = _stateLiveData

    fun onCategorySelected(categoryId: Int, categoryName: String) {
        _navigationLiveData.value = CategoriesLegacyNavigation.OpenCategoryPage(categoryId, categoryName)
    }

    fun onProductSelected(productId: Int, designerName: String) {
        _navigationLiveData.value = CategoriesLegacyNavigation.OpenProductDetailsPage(productId, designerName)
    }

    override fun reloadOnReconnect() {
        getTopLevelCategories()
    }

}
