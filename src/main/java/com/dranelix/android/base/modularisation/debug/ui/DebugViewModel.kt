/*
 * Backs the debug screen. Most action methods rewrite or drop stored app settings and then post a
 * matching DebugState to state, so the observing screen can react. The option list and the session
 * token are read once, when the ViewModel is built. Each state is posted by assigning
 * LiveData.value, so these methods must run on the main thread. onDebugDowntimeRedirectClick and
 * getUserFirstName post nothing.
 */
package com.dranelix.android.base.modularisation.debug.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranelix.android.base.core.persistence.AppContextManager
import com.dranelix.android.base.modularisation.debug.domain.GetDebugOptionsUseCase
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem
import com.dranelix.android.base.utils.DebugUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.persistence.models.SessionTokens
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.DowntimesAppSetting
import com.dranelix.persistence.settings.OnBoardingNotificationsAppSetting
import com.dranelix.persistence.settings.SessionAppSetting
import com.dranelix.persistence.settings.SupportAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.obrario.configuration.pojo.Support
import java.util.HashMap
import kotlin.TypeCastException
import kotlin.collections.filterNotNull

class DebugViewModel(
    getDebugOptionsUseCase: GetDebugOptionsUseCase,
    private val sessionAppSetting: SessionAppSetting,
    private val onBoardingNotificationsAppSetting: OnBoardingNotificationsAppSetting,
    private val countryOldAppSetting: CountryOldAppSetting,
    private val countryNewAppSetting: CountryNewAppSetting,
    private val appContextManager: AppContextManager,
    private val downtimesAppSetting: DowntimesAppSetting,
    private val userRedirectCountryAppSetting: UserRedirectCountryAppSetting,
    private val accountAppSetting: AccountAppSetting,
    private val userAppSetting: UserAppSetting,
    private val supportAppSetting: SupportAppSetting
) : ViewModel() {

    /**
     * Read once at construction; later changes from the use case are not picked up by this
     * instance.
     */
    val debugItemsList: List<NavigationDrawerItem> = getDebugOptionsUseCase.invoke()
    /**
     * Snapshot taken at construction; corruptUberToken saves a new token but does not update this
     * field.
     */
    val uberToken = sessionAppSetting.get().ubertoken

    private val _debugState = MutableLiveData<DebugState>()
    val state: LiveData<DebugState> = _debugState

    /**
     * Prefix that corruptUberToken puts in front of the stored token.
     */
    private val CORRUPTED_UBERTOKEN = "CORRUPTED_UBERTOKEN"
    private val RANDOM_DEBUG_COUNTRY = "DE"
    private val MIN_VERSION_FORCE_UPDATE = 1000

    fun appSetup() {
        // All three settings are dropped before AppSetup is posted, so an observer sees them
        // already cleared.
        onBoardingNotificationsAppSetting.drop()
        countryOldAppSetting.drop()
        countryNewAppSetting.drop()
        _debugState.value = DebugState.AppSetup
    }

    fun clearCache() {
        appContextManager.clearCache(true)
        _debugState.value = DebugState.ClearCache
    }

    fun corruptUberToken() {
        // The prefix goes in front of whatever is stored, so calls stack it: abc becomes
        // CORRUPTED_UBERTOKENabc, then CORRUPTED_UBERTOKENCORRUPTED_UBERTOKENabc.
        val sessionTokens = SessionTokens(CORRUPTED_UBERTOKEN + sessionAppSetting.get().ubertoken)

        // The token is saved and the state posted only when the new tokens differ from the stored
        // ones; otherwise nothing is saved or emitted.
        if (sessionTokens != sessionAppSetting.get()) {
            sessionAppSetting.save(sessionTokens)
            // ubertoken is nullable, so the posted state uses an empty string when it is null.
            val ubertoken = sessionTokens.ubertoken ?: ""
            _debugState.value = DebugState.UberTokenCorrupted(ubertoken)
        }
    }

    fun forceUpdate() {
        // An existing recommendedMessage is kept; with no stored Support, an empty map is used. In
        // both cases the two version fields get MIN_VERSION_FORCE_UPDATE.
        val present = supportAppSetting.get()
        if (present == null) {
            supportAppSetting.save(Support(MIN_VERSION_FORCE_UPDATE, MIN_VERSION_FORCE_UPDATE, HashMap()))
        } else {
            supportAppSetting.save(Support(MIN_VERSION_FORCE_UPDATE, MIN_VERSION_FORCE_UPDATE, present.recommendedMessage))
        }

        _debugState.value = DebugState.ForceUpdate
    }

    fun getUserFirstName(): String? {
        // LegacyApiUtils decides which stored account model supplies the name; the result is null
        // when that setting holds nothing.
        return if (LegacyApiUtils.useLegacyApi()) {
            accountAppSetting.get()?.firstName
        } else {
            userAppSetting.get()?.firstName
        }
    }

    fun onDebugDowntimeRedirectClick() {
        // Stores only the redirect country and posts no DebugState.
        userRedirectCountryAppSetting.save(RANDOM_DEBUG_COUNTRY)
    }

    fun setDowntime(viewType: ViewType) {
        // Null entries are filtered out of the stored list; when no list is stored, a
        // TypeCastException is thrown and nothing is saved.
        val downtimes = downtimesAppSetting.get()?.filterNotNull()
            ?: throw TypeCastException("null cannot be cast to non-null type kotlin.collections.List<com.obrario.configuration.pojo.Downtime?>")
        // The stored list is replaced by one downtime that DebugUtils builds from the viewType and
        // the current entries.
        downtimesAppSetting.save(listOf(DebugUtils.getDowntimeDebug(viewType, downtimes)))
        _debugState.value = DebugState.DownTime
    }
}
