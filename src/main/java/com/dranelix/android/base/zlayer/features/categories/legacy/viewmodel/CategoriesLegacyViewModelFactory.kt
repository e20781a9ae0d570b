/*
 * Supplies CategoriesLegacyViewModel with the injected network state and categories use case.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.zlayer.features.categories.legacy.domain.GetCategoriesLegacyUseCase

class CategoriesLegacyViewModelFactory @Inject constructor(private val networkLiveData: NetworkLiveData,
                                       private val getCategoriesLegacyUseCase: GetCategoriesLegacyUseCase) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so the factory works only when asked
        // for this view model type.
        return CategoriesLegacyViewModel(networkLiveData, getCategoriesLegacyUseCase) as T
    }

}
