package com.dranelix.android.base.ui.viewmodel.privacysettings

import com.dranelix.domain.common.CoreMediaContent

/**
 * Every failure to load the content maps to OnError.
 */
sealed interface PrivacySettingsEvents {
    data object OnLoading : PrivacySettingsEvents
    data class OnLoaded(val contentList: List<CoreMediaContent>) : PrivacySettingsEvents
    data object OnError : PrivacySettingsEvents
}
