/*
 * Holds the debug list of Optimizely experiments as a StateFlow. getExperiments reads the debug
 * configuration and turns its experiments map into list items. updateList forces a variation and
 * then rewrites the current list through the same factory, so it has items to change only after
 * getExperiments has emitted.
 */
package com.dranelix.android.base.modularisation.debugoptimizely.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.optimizely.OptimizelyManagerActions
import com.dranelix.android.base.modularisation.debugoptimizely.item.DebugOptimizelyFactory
import com.dranelix.android.base.modularisation.debugoptimizely.model.DebugOptimizelyListItem
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class DebugOptimizelyViewModel @Inject constructor(
    private val optimizelyManagerActions: OptimizelyManagerActions,
    private val factory: DebugOptimizelyFactory
): BaseViewModel() {

    /**
     * Starts empty and changes only through the emits in the two launched coroutines below.
     */
    private val _state: MutableStateFlow<List<DebugOptimizelyListItem>> = MutableStateFlow(emptyList())
    val state: StateFlow<List<DebugOptimizelyListItem>> = _state

    fun getExperiments() {
        viewModelScope.launch {
            val configuration = optimizelyManagerActions.debugGetOptimizelyConfig()
            // A null configuration is passed to the factory as an empty map.
            val list = factory.create(configuration?.experimentsMap.orEmpty())
            _state.emit(list)
        }
    }

    fun updateList(experimentKey: String, variationKey: String?) {
        viewModelScope.launch {
            optimizelyManagerActions.debugForceVariation(experimentKey, variationKey)
            // On a StateFlow, first() returns the current value at once; the list is rebuilt only
            // after the force call has returned.
            _state.emit(factory.update(_state.first(), experimentKey, variationKey))
        }
    }

    override fun reloadOnReconnect() {

    }

}
