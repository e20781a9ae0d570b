/*
 * Builds a CoreMediaViewModel around the injected use case for the lifecycle ViewModel provider.
 */
package com.dranelix.android.base.ui.viewmodel.coremedia

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dranelix.android.base.zlayer.features.coremedia.domain.GetCoreMediaComponentUseCase

class CoreMediaViewModelFactory @Inject constructor(private val getCoreMediaUseCase: GetCoreMediaComponentUseCase) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read, so every request gets a new CoreMediaViewModel sharing the one
        // use case.
        return CoreMediaViewModel(getCoreMediaUseCase) as T
    }
}
