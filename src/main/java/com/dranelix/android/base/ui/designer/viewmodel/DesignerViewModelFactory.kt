/*
 * Lets ViewModelProvider create DesignerViewModel, passing it the network state, designers use
 * case and tracker injected into this factory.
 */
package com.dranelix.android.base.ui.designer.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.designer.domain.GetDesignersUseCase
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData

class DesignerViewModelFactory @Inject constructor(
    private val networkLiveData: NetworkLiveData,
    private val getDesignersUseCase: GetDesignersUseCase,
    private val appTracker: TrackerFacade
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked; every call builds a new DesignerViewModel and casts it unchecked
     * to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DesignerViewModel(
            networkLiveData,
            getDesignersUseCase,
            appTracker
        ) as T
    }
}
