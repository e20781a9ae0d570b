/*
 * Loads and updates a user's email subscription preferences and reports each stage to the UI as
 * one-off events on a shared flow. getInitialData must be called first, because it stores the
 * guest flag, email and key that reloads and updates reuse. Loading fetches the content and the
 * subscription map in parallel and only reports a loaded state when both succeed. Updates send the
 * edited map through the guest or account use case, chosen by the stored flag, and emit either an
 * updated or an error event.
 */
package com.dranelix.android.apps.ui.viewmodel.emailpreferences

import androidx.lifecycle.viewModelScope

import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.viewmodel.base.BaseViewModel
import com.dranelix.common.Logger
import com.dranelix.common.factories.FlowFactory
import com.dranelix.common.utils.ApplicationUtils
import com.dranelix.domain.account.usecase.GetGuestUserSubscriptionsUseCase
import com.dranelix.domain.account.usecase.GetUserSubscriptionsUseCase
import com.dranelix.domain.account.usecase.UpdateGuestUserSubscriptionsUseCase
import com.dranelix.domain.account.usecase.UpdateUserSubscriptionsUseCase
import com.dranelix.domain.common.CoreMediaContent
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.content.domain.GetGdprContentComponentUseCase
import com.dranelix.domain.emailPreferences.factory.AccountPreferencesFactory

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EmailPreferencesViewModel @Inject constructor(
        private val getGdprContentUseCase: GetGdprContentComponentUseCase,
        private val getUserSubscriptionsUseCase: GetUserSubscriptionsUseCase,
        private val getGuestUserSubscriptionsUseCase: GetGuestUserSubscriptionsUseCase,
        private val updateUserSubscriptionsUseCase: UpdateUserSubscriptionsUseCase,
        private val updateGuestUserSubscriptionsUseCase: UpdateGuestUserSubscriptionsUseCase,
        private val accountPreferencesFactory: AccountPreferencesFactory,
) : BaseViewModel() {

    /**
     * Every loading, loaded, updated and error event goes through this flow; the UI reads it
     * through state.
     */
    private val _state: MutableSharedFlow<EmailPreferencesEvents> = FlowFactory.singleEvent()

    /**
     * These three keep their defaults (false and empty strings) until getInitialData runs, and
     * reloadOnReconnect and updateEmailPreferences read them.
     */
    private var isGuest: Boolean = false
    private var email: String = ""
    private var key: String = ""

    fun getInitialData(isGuest: Boolean, email: String, key: String) {
        this.isGuest = isGuest
        this.email = email
        this.key = key
        // Any failure while loading is logged and reported as a non-loading error
        val exceptionHandler = CoroutineExceptionHandler { _, error ->
            Logger.d(this, "\uD83D\uDCA5 Error fetching preferences: $error")
            // The handler is not a suspend function, so emitting the error needs a new coroutine
            // in the same scope.
            viewModelScope.launch {
                _state.emit(EmailPreferencesEvents.OnError(isLoading = false))
            }
        }
        viewModelScope.launch(exceptionHandler) {
            // The false flag marks an initial load, while updates emit true, so the UI can tell
            // the two apart.
            _state.emit(EmailPreferencesEvents.OnLoading(false))

            // The content request and the subscription request run at the same time; an exception
            // in either reaches the exception handler above.
            val emailPreferenceContent: Deferred<UseCaseResult<List<CoreMediaContent>>> = async {
                getGdprContentUseCase(ApplicationUtils.appContext.getString(R.string.contenttype_key_doms_nap_content))
            }

            val emailSubscriptions: Deferred<UseCaseResult<Map<String, Boolean>>> = async {
                if (isGuest) getGuestUserSubscriptionsUseCase(email, key) else getUserSubscriptionsUseCase()
            }

            val emailPreferenceContentResult = emailPreferenceContent.await()
            val emailSubscriptionsResult = emailSubscriptions.await()

            // If either result is not a success, a single generic error is emitted and the other
            // result is dropped.
            if (emailPreferenceContentResult is UseCaseResult.SuccessResult && emailSubscriptionsResult is UseCaseResult.SuccessResult) {
                val emailPreferencesResult = accountPreferencesFactory.create(
                        page = emailPreferenceContentResult.value,
                        subscriptions = emailSubscriptionsResult.value,
                        isEnabledGuestSignUp = isGuest
                )

                // The factory result's values are lists, so they are flattened into one list; the
                // raw subscription map is sent too, for use as the starting state.
                _state.emit(
                        EmailPreferencesEvents.OnLoaded(
                                emailPreferences = emailPreferencesResult.values.flatten(),
                                emailSubscriptions = emailSubscriptionsResult.value
                        )
                )
            } else {
                _state.emit(EmailPreferencesEvents.OnError(isLoading = false))
            }

        }
    }

    val state: Flow<EmailPreferencesEvents>
        get() = _state

    /**
     * Repeats the last load using the stored guest flag, email and key.
     */
    override fun reloadOnReconnect() {
        getInitialData(isGuest = isGuest, email = email, key = key)
    }

    /**
     * The map goes to the service unchanged, so keys absent from it are not sent in this call.
     */
    fun updateEmailPreferences(preferences: Map<String, Boolean>) {
        viewModelScope.launch {
            _state.emit(EmailPreferencesEvents.OnLoading(true))

            val emailPreferencesResult = if (!isGuest) {
                updateUserSubscriptionsUseCase(emailSubscriptions = preferences)
            } else {
                updateGuestUserSubscriptionsUseCase(
                        emailAddress = email,
                        emailKey = key,
                        emailSubscriptions = preferences
                )
            }

            // Errors here carry isLoading true, so the UI can tell a failed update from a failed
            // initial load.
            when (emailPreferencesResult) {
                is UseCaseResult.ErrorResult -> _state.emit(
                        EmailPreferencesEvents.OnError(isLoading = true))
                is UseCaseResult.SuccessResult -> _state.emit(
                        EmailPreferencesEvents.OnUpdated)
            }
        }

    }

}
