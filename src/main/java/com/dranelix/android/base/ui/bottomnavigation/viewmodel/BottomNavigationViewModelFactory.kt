/*
 * Lets ViewModelProvider build BottomNavigationViewModel from the injected bag-count setting.
 */
package com.dranelix.android.base.ui.bottomnavigation.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.persistence.settings.BagCountAppSetting

class BottomNavigationViewModelFactory @Inject constructor(
    private val bagCountAppSetting: BagCountAppSetting,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns a BottomNavigationViewModel cast to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = BottomNavigationViewModel(
        bagCountAppSetting
    ) as T
}
