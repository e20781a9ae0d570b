/*
 * Each load puts a Loading state with placeholder rows into the one state LiveData, which the view
 * sees read-only. It then runs the use case in viewModelScope and replaces the state with Loaded
 * or Error. A reconnect runs the same load again. trackPage is separate and sends a fixed page
 * description.
 */
package com.dranelix.android.base.ui.designer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.android.base.ui.designer.domain.GetDesignersUseCase
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.zlayer.core.livedata.State
import com.dranelix.persistence.database.room.entity.Designer
import kotlinx.coroutines.launch

/**
 * The designers A-Z: placeholders while loading, then the list, or an error when none came.
 */
class DesignerViewModel(
        networkLiveData: NetworkLiveData,
        private val getDesignersUseCase: GetDesignersUseCase,
        private val appTracker: TrackerFacade
) : BaseViewModel() {

    companion object {
        /**
         * For example, the rows get ids 0 to 15; the first row's second value is "0", and the rest
         * carry "A1" to "A15".
         */
        private const val PLACE_HOLDER_COUNT = 16
        /**
         * Public so the fragment can spot placeholder rows by their badge and ignore taps on them.
         */
        const val PLACEHOLDER_STATUS = "DESIGNER_PLACEHOLDER"
    }

    override var isConnectedLiveData: NetworkLiveData = networkLiveData

    private val state = MutableLiveData<State<List<Designer>>>()
    val stateLiveData: LiveData<State<List<Designer>>> = state

    var isSearchBarExpanded = false

    override fun reloadOnReconnect() {
        loadData()
    }

    fun loadData() {
        // Set before the launch, so observers see Loading first; LiveData's value setter has to be
        // called on the main thread.
        state.value = State.Loading(placeholders())
        viewModelScope.launch {
            // The use case's default operation is NETWORK, so each load fetches again; an empty
            // store also arrives here as Error.
            state.value = when (val result = getDesignersUseCase()) {
                is UseCaseResult.SuccessResult -> State.Loaded(result.value)
                is UseCaseResult.ErrorResult<*> -> State.Error()
            }
        }
    }

    fun trackPage() {
        // The values are fixed, so every call sends the same page.
        val page = AnalyticsPage("designer a-z", "", "landing page", "ecommerce", "designer list",
                subCategory4 = "android app")
        appTracker.trackPage(parameters = GTMTrackingParameters.Builder().page(page).gtmUser(true).build())
    }

    /** Rows shown while loading; their badge marks them as placeholders, which cannot be tapped. */
    private fun placeholders(): List<Designer> = (0 until PLACE_HOLDER_COUNT).map { i ->
        Designer(i.toLong(), if (i == 0) i.toString() else "A$i", PLACEHOLDER_STATUS, "", "", 0, 0)
    }
}
