/*
 * Loads the email consent content and the user's subscription map, then saves changed
 * subscriptions, reporting progress as EmailPreferencesEvents on state. getInitialData should run
 * first, because it stores the guest flag, email and key that reloadOnReconnect and
 * updateEmailPreferences reuse. Both loading and updating go to either a guest or a signed-in use
 * case, chosen by that flag.
 */
package com.dranelix.android.base.ui.viewmodel.emailpreferences

import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.account.usecase.GetGuestUserSubscriptionsUseCase
import com.dranelix.domain.account.usecase.GetUserSubscriptionsUseCase
import com.dranelix.domain.account.usecase.UpdateGuestUserSubscriptionsUseCase
import com.dranelix.domain.account.usecase.UpdateUserSubscriptionsUseCase
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.content.domain.GetGdprContentUseCase
import com.dranelix.domain.emailPreferences.factory.EmailPreferencesFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class EmailPreferencesViewModel @Inject constructor(
    private val getGdprContentUseCase: GetGdprContentUseCase,
    private val getUserSubscriptionsUseCase: GetUserSubscriptionsUseCase,
    private val getGuestUserSubscriptionsUseCase: GetGuestUserSubscriptionsUseCase,
    private val updateUserSubscriptionsUseCase: UpdateUserSubscriptionsUseCase,
    private val updateGuestUserSubscriptionsUseCase: UpdateGuestUserSubscriptionsUseCase,
    private val emailPreferencesFactory: EmailPreferencesFactory,
) : BaseViewModel() {

    /**
     * Until getInitialData stores real values, these defaults send calls to the guest use cases
     * with an empty email and key.
     */
    private var isGuest = true
    private var email: String = ""
    private var key: String = ""
    private val _state = FlowFactory.singleEvent<EmailPreferencesEvents>()

    val state: Flow<EmailPreferencesEvents> get() = _state

    fun getInitialData(isGuest: Boolean, email: String, key: String) {
        this.isGuest = isGuest
        this.email = email
        this.key = key
        viewModelScope.launch {
            _state.emit(EmailPreferencesEvents.OnLoading(false))
            // Content and subscriptions are fetched at the same time, and both are awaited before
            // any result event is sent.
            val gdprContentCall = async {
                getGdprContentUseCase(ApplicationUtils.getAppContext().getString(R.string.cms_consents_email_preferences_key))
            }
            val userSubscriptionsCall = async {
                // A guest is looked up by the given email and key, while a signed-in user needs no
                // arguments.
                if (isGuest) getGuestUserSubscriptionsUseCase(email, key)
                else getUserSubscriptionsUseCase()
            }
            val gdprContentCallValue = gdprContentCall.await()
            val userSubscriptionsCallValue = userSubscriptionsCall.await()
            // OnLoaded is sent only when both calls succeed; if either fails, a single
            // OnError(false) is sent and no partial content goes out.
            if (gdprContentCallValue is UseCaseResult.SuccessResult && userSubscriptionsCallValue is UseCaseResult.SuccessResult) {
                val userSubscriptions = userSubscriptionsCallValue.value
                val emailPreferencesContent = emailPreferencesFactory.create(gdprContentCallValue.value, userSubscriptions)
                _state.emit(EmailPreferencesEvents.OnLoaded(emailPreferencesContent, userSubscriptions))
            } else {
                _state.emit(EmailPreferencesEvents.OnError(false))
            }
        }
    }

    /**
     * Repeats the last load with the stored values, so it reloads the same guest or signed-in
     * user.
     */
    override fun reloadOnReconnect() {
        getInitialData(isGuest, email, key)
    }

    fun updateEmailPreferences(preferences: Map<String, Boolean>) {
        viewModelScope.launch {
            // The true flag lets listeners tell this update apart from the initial
            // OnLoading(false).
            _state.emit(EmailPreferencesEvents.OnLoading(true))
            val updateCallValue = if (!isGuest) {
                updateUserSubscriptionsUseCase(preferences)
            } else {
                updateGuestUserSubscriptionsUseCase(email, key, preferences)
            }
            // A result that is neither ErrorResult nor SuccessResult sends nothing after
            // OnLoading(true).
            if (updateCallValue is UseCaseResult.ErrorResult) {
                _state.emit(EmailPreferencesEvents.OnError(true))
            } else if (updateCallValue is UseCaseResult.SuccessResult) {
                _state.emit(EmailPreferencesEvents.OnUpdated)
            }
        }
    }
}
