/*
 * Supplies CategoriesListViewModel with the injected network state and the top-level categories
 * use case.
 */
package com.dranelix.android.base.zlayer.features.categories.list.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.zlayer.features.categories.list.domain.GetTopLevelCategoriesUseCase

class CategoriesListViewModelFactory @Inject constructor(private val networkLiveData: NetworkLiveData,
                                     private val getTopLevelCategoriesUseCase: GetTopLevelCategoriesUseCase) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so the factory works only when asked
        // for this view model type.
        return CategoriesListViewModel(networkLiveData, getTopLevelCategoriesUseCase) as T
    }

}
