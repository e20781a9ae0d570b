/*
 * Offers password sign-in and password saving through the AndroidX Credential Manager, and reports
 * outcomes to two listener fields and to the analytics tracker. Callers register listeners with
 * init, then call retrieveCredentialAndLogin or saveCredential with an activity and a lifecycle
 * scope. Each of these launches a coroutine that awaits the credential manager, sends success to
 * onCredentialRetrieved or handleSaveCredentialResult, and sends any exception to its catch
 * branch. Retrieval requires a feature toggle, an unauthenticated session and the stored setting,
 * while saving requires only the toggle. destroy clears both listeners, so later results notify
 * nobody.
 */
package com.dranelix.android.base.ui.smartlock

import android.app.Activity
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.lifecycle.LifecycleCoroutineScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.core.L
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.EnableSmartLockAppSetting
import kotlinx.coroutines.launch
import javax.inject.Inject

class SmartLockManager @Inject constructor(
    private val appSessionStore: AppSessionStore,
    private val enableSmartLockAppSetting: EnableSmartLockAppSetting,
    val appTracker: TrackerFacade,
) {
    var smartLockListener: SmartLockLoginListener? = null
    var credentialsSavedListener: OnCredentialsSavedListener? = null

    /**
     * A null or unset setting counts as disabled, because only an exact true enables Smart Lock.
     */
    private val enableSmartLock: Boolean
        get() = enableSmartLockAppSetting.get() == true

    /**
     * The response is not inspected, so any createCredential call that returns without throwing
     * counts as a successful save.
     */
    fun handleSaveCredentialResult(credentialResponse: CreateCredentialResponse) {
        L.d(this, "Credential Saved.")
        credentialsSavedListener?.onCredentialsSavedSuccess()
        appTracker.trackEvent(AnalyticsEvent.CustomEvent("Smart Lock - Credential Saved"))
    }

    private fun isUserAuthenticated() = appSessionStore.isUserAuthenticated()

    private fun onCredentialRetrieved(credentialResponse: GetCredentialResponse) {
        // The request asks only for GetPasswordOption, so a password is the expected case; any
        // other credential type is reported as a login failure.
        when (val credential = credentialResponse.credential) {
            is PasswordCredential -> {
                signInWithPassword(credential.id, credential.password)
                appTracker.trackEvent(
                    AnalyticsEvent.CustomEvent("Smart Lock - Credential retrieved successfully"),
                )
            }
            else -> {
                smartLockListener?.onSmartLockLoginFailed()
                L.d(this, "Unexpected type of credential")
            }
        }
    }

    private fun signInWithPassword(
        email: String,
        password: String,
    ) {
        // Authentication is checked again because the user may have signed in while the picker was
        // open; in that case neither listener method is called.
        if (isUserAuthenticated()) return

        // Listeners receive the credentials before the in-progress signal.
        smartLockListener?.onSignIn(email, password)
        smartLockListener?.onSmartLockLoginInProgress()
    }

    fun retrieveCredentialAndLogin(
        activity: Activity,
        lifecycleScope: LifecycleCoroutineScope,
    ) {
        if (FeatureToggleUtils.isGoogleCredentialsEnabled() && !isUserAuthenticated() &&
            enableSmartLock
        ) {
            val credentialManager = CredentialManager.create(activity)

            val getCredRequest =
                GetCredentialRequest(
                    listOf(
                        GetPasswordOption(),
                    ),
                )

            lifecycleScope.launch {
                try {
                    val credentialResponse = credentialManager.getCredential(activity, getCredRequest)
                    onCredentialRetrieved(credentialResponse)
                } catch (e: Exception) {
                    L.d(this, "Unexpected exception type: $e")
                    appTracker.trackEvent(AnalyticsEvent.CustomEvent("Smart Lock - Credential read failed", null))
                    smartLockListener?.onSmartLockLoginFailed()
                }
            }

            // This event is tracked right after the launch, before the coroutine finishes, so it
            // is logged whatever the outcome.
            appTracker.trackEvent(AnalyticsEvent.CustomEvent("Smart Lock  - Attempt to auto-sign in"))
        } else {
            L.d(this, "User is already authenticated or smart lock is disabled.")
            // A failure of any one of the three conditions is reported as a failed login, so the
            // caller gets a result even when no picker is shown.
            smartLockListener?.onSmartLockLoginFailed()
        }
    }

    fun saveCredential(
        email: String,
        password: String,
        activity: Activity,
        lifecycleScope: LifecycleCoroutineScope,
    ) {
        // Unlike retrieval, saving does not check the session or the Smart Lock setting.
        if (FeatureToggleUtils.isGoogleCredentialsEnabled()) {
            val credentialManager = CredentialManager.create(activity)
            val createPasswordRequest = CreatePasswordRequest(email, password)

            lifecycleScope.launch {
                try {
                    val result = credentialManager.createCredential(activity, createPasswordRequest)
                    handleSaveCredentialResult(result)
                } catch (e: Exception) {
                    L.d(this, "Credential Save Failed. Status Message: $e")
                    // User dismissal and real errors both arrive here as exceptions, so both are
                    // reported to the listener as a cancellation.
                    credentialsSavedListener?.onSaveCredentialsCancelled()
                    appTracker.trackEvent(AnalyticsEvent.CustomEvent("Smart Lock - Credential Save Failed"))
                }
            }
        } else {
            credentialsSavedListener?.onSaveCredentialsCancelled()
        }
    }

    /**
     * Listener calls use safe calls, so results that arrive after this are dropped without error.
     */
    fun destroy() {
        smartLockListener = null
        credentialsSavedListener = null
    }

    /**
     * Both listeners are always replaced, so omitting an argument clears any listener set earlier.
     */
    fun init(
        smartLockListener: SmartLockLoginListener? = null,
        credentialsSavedListener: OnCredentialsSavedListener? = null,
    ) {
        this.smartLockListener = smartLockListener
        this.credentialsSavedListener = credentialsSavedListener
    }
}
