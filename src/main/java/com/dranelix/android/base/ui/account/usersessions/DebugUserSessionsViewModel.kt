/*
 * Holds the debug session list as a StateFlow. Each load sets Loading, then calls
 * GetUserSessionsUseCase and publishes either Success with the sessions or Error. A delete goes
 * through DeleteUserSessionUseCase. On success the list is fetched again rather than trimmed
 * locally, so every list shown comes from GetUserSessionsUseCase. A failed delete shows Error and
 * does not reload.
 */
package com.dranelix.android.base.ui.account.usersessions

import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.account.usersessions.delete.DeleteUserSessionUseCase
import com.dranelix.android.base.ui.account.usersessions.get.GetUserSessionsUseCase
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.domain.common.UseCaseResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The debug list of the signed-in user's sessions: loaded on creation, and again after each one is ended. */
@HiltViewModel
class DebugUserSessionsViewModel @Inject constructor(
    private val getUserSessionsUseCase: GetUserSessionsUseCase,
    private val deleteUserSessionUseCase: DeleteUserSessionUseCase
) : BaseViewModel() {

    /**
     * Starts at Loading, so collectors see a Loading state before the first result.
     */
    private val _state = MutableStateFlow<DebugUserSessionEvents>(DebugUserSessionEvents.Loading)
    val state: StateFlow<DebugUserSessionEvents> get() = _state

    /**
     * The first load runs when the view model is created, so the screen does not have to start it.
     */
    init {
        loadSessions()
    }

    /**
     * Overrides the base reload hook so that a reconnect fetches the list again.
     */
    override fun reloadOnReconnect() = loadSessions()

    fun deleteSession(sessionId: String) {
        viewModelScope.launch {
            // Loading is set before the delete request. load() then sets the same object again,
            // which StateFlow drops as an equal value.
            _state.value = DebugUserSessionEvents.Loading
            // On failure the ApiError is discarded and the screen gets the plain Error state.
            when (deleteUserSessionUseCase(sessionId)) {
                is UseCaseResult.SuccessResult -> load()
                is UseCaseResult.ErrorResult -> _state.value = DebugUserSessionEvents.Error
            }
        }
    }

    private fun loadSessions() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch { load() }
    }

    private suspend fun load() {
        _state.value = DebugUserSessionEvents.Loading
        // Error carries no details, so every failure, including an expired session, reaches the
        // screen as the same state.
        _state.value = when (val result = getUserSessionsUseCase()) {
            is UseCaseResult.SuccessResult -> DebugUserSessionEvents.Success(result.value)
            is UseCaseResult.ErrorResult -> DebugUserSessionEvents.Error
        }
    }
}
