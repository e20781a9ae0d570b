/*
 * Backs the privacy settings screen: on creation it loads the user's app setting in the
 * background, and on request it fetches the GDPR content page named by a string resource and
 * reports progress as PrivacySettingsEvents through a shared flow. The view also gets the locale,
 * a help page title for a tapped link and screen-view tracking from it. reloadOnReconnect simply
 * repeats the content load.
 */
package com.dranelix.android.base.ui.viewmodel.privacysettings

import android.net.Uri
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.language.LanguageManager
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.content.GetGdprContentPageUseCase
import com.dranelix.domain.user.GetUserAppSettingUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import com.obrario.wcs.user.model.User
import org.apache.commons.lang3.LocaleUtils

@HiltViewModel
class PrivacySettingsViewModel @Inject constructor(
    private val getUserAppSettingUseCase: GetUserAppSettingUseCase,
    private val languageManager: LanguageManager,
    private val getGdprContentPageUseCase: GetGdprContentPageUseCase,
    private val facade: TrackerFacade
) : BaseViewModel() {

    /**
     * Typed Any? and read through a safe cast, so user stays null until the init load finishes and
     * also when the use case returns anything that is not a User.
     */
    private val _user: MutableStateFlow<Any?> = MutableStateFlow(null)
    val user: User? get() = _user.value as? User

    private val _state: MutableSharedFlow<PrivacySettingsEvents> = FlowFactory.singleEvent()
    val state: SharedFlow<PrivacySettingsEvents> get() = _state

    init {
        viewModelScope.launch {
            _user.value = getUserAppSettingUseCase.invoke()
        }
    }

    fun getLocale(): Locale {
        return LocaleUtils.toLocale(languageManager.getLanguageLocaleOrDefault())
    }

    fun getPrivacySettings() {
        viewModelScope.launch {
            // OnLoading goes out before the request so the view can show progress; each call
            // starts its own coroutine, so overlapping calls each emit their own sequence.
            _state.emit(PrivacySettingsEvents.OnLoading)

            val contentPageKey = ApplicationUtils.appContext.getString(R.string.cms_consents_privacy_settings_key)

            when (val result = getGdprContentPageUseCase.invoke(contentPageKey)) {
                is UseCaseResult.SuccessResult -> {
                    _state.emit(PrivacySettingsEvents.OnLoaded(result.value))
                }
                is UseCaseResult.ErrorResult -> {
                    _state.emit(PrivacySettingsEvents.OnError)
                }
            }
        }
    }

    override fun reloadOnReconnect() {
        getPrivacySettings()
    }

    fun trackScreenView(screenName: String, pageType: String, title: String) {
        // The screen class name is fixed as PrivacySettingsFragment; the three arguments pass
        // through unchanged.
        facade.trackEvent(
            AnalyticsEvent.ScreenView(
                "PrivacySettingsFragment",
                screenName,
                pageType,
                title
            )
        )
    }

    /**
     * The help page title for a linked terms or privacy page, by the link's last path segment;
     * INVALID_RESOURCE_ID for any other link.
     */
    fun getTitleByUrl(url: String): Int {
        // A parse failure or a URL with no path segments both become the empty string, which
        // matches neither check and yields INVALID_RESOURCE_ID.
        val urlPath = runCatching { Uri.parse(url).lastPathSegment }.getOrNull() ?: ""
        return when {
            // Terms links match at the segment's end and privacy links at its start, ignoring
            // case, so a segment such as privacy-policy-v2 still maps to help_privacy.
            urlPath.endsWith(TERMS_AND_CONDITIONS_PATH, ignoreCase = true) -> R.string.help_t_and_c
            urlPath.startsWith(PRIVACY_POLICY, ignoreCase = true) -> R.string.help_privacy
            else -> INVALID_RESOURCE_ID
        }
    }

    companion object {
        private const val PRIVACY_POLICY = "privacy-policy"
        private const val TERMS_AND_CONDITIONS_PATH = "terms-and-conditions"
        private const val INVALID_RESOURCE_ID = -1
    }
}
