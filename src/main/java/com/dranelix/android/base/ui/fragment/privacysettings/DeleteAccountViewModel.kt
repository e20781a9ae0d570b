/*
 * Runs account deletion through the injected use case on the view model scope, then reports the
 * outcome as a Boolean on a shared flow that observers read through deleteAccountFlow.
 */
package com.dranelix.android.base.ui.fragment.privacysettings

import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.user.usecase.DeleteAccountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val deleteAccountUseCase: DeleteAccountUseCase
) : BaseViewModel() {

    private val _deleteFlowAccount: MutableSharedFlow<Boolean> = FlowFactory.singleEvent()

    fun deleteAccount() {
        viewModelScope.launch {
            val results = deleteAccountUseCase.invoke()
            // Only success (true) and error (false) results emit, so any other result kind leaves
            // collectors with nothing.
            if (results is UseCaseResult.SuccessResult) {
                viewModelScope.launch {
                    _deleteFlowAccount.emit(true)
                }
            } else  if (results is UseCaseResult.ErrorResult) {
                viewModelScope.launch {
                    _deleteFlowAccount.emit(false)
                }
            }
        }
    }

    /**
     * Exposes the mutable flow as a read-only Flow so callers cannot emit.
     */
    val deleteAccountFlow: Flow<Boolean> get() = _deleteFlowAccount

    /**
     * Does nothing on reconnect, so a deletion runs only when deleteAccount is called.
     */
    override fun reloadOnReconnect() {
        //NOOP
    }

}
