/*
 * Supplies the view model for the base action-bar activity, built with the shared CountryUtils
 * instance.
 */
package com.dranelix.android.base.ui.activity.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dranelix.android.base.utils.CountryUtils

class BaseActionBarViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds a BaseActionBarViewModel whatever class is requested, then casts it to T without
        // a check.
        return BaseActionBarViewModel(countryUtils = CountryUtils.getInstance()) as T
    }
}
