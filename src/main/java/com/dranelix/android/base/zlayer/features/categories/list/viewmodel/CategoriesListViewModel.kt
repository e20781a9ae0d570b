/*
 * Keeps a State for the top-level categories. Each load first sets Loading, then runs the use case
 * in viewModelScope and sets Loaded with the list or Error. A load starts once in init and again
 * on each reloadOnReconnect.
 */
package com.dranelix.android.base.zlayer.features.categories.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.zlayer.core.livedata.State
import com.dranelix.android.base.zlayer.features.categories.list.domain.GetTopLevelCategoriesUseCase
import com.obrario.sdk.product.model.Category
import kotlinx.coroutines.launch

/** The top-level categories for the categories list screen; loads on creation and on reconnect. */
class CategoriesListViewModel(
        networkLiveData: NetworkLiveData,
        private val getTopLevelCategoriesUseCase: GetTopLevelCategoriesUseCase
) : BaseViewModel() {

    override var isConnectedLiveData: NetworkLiveData = networkLiveData

    private val _stateLiveData = MutableLiveData<State<List<Category>>>()

    init {
        getTopLevelCategories()
    }

    fun getStateLiveData(): LiveData<State<List<Category>>> = _stateLiveData

    private fun getTopLevelCategories() {
        // This is set at once on the calling thread, so observers see Loading before the result. A
        // LiveData value must be set on the main thread.
        _stateLiveData.value = State.Loading()
        // viewModelScope cancels the load when the view model is cleared. Overlapping reloads each
        // write their own result, and the last one to finish wins.
        viewModelScope.launch {
            _stateLiveData.value = when (val result = getTopLevelCategoriesUseCase.execute()) {
                is UseCaseResult.SuccessResult -> State.Loaded(result.value)
                else -> State.Error()
            }
        }
    }

    override fun reloadOnReconnect() {
        getTopLevelCategories()
    }
}
