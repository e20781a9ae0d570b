package com.dranelix.android.apps.ui.viewmodel.privacysettings

import com.dranelix.domain.content.model.coremedia.CoreMediaContent

/**
 * A not-found result maps to OnEmptyContent; every other failure maps to OnError.
 */
sealed interface PrivacySettingsEvents {
    data object OnLoading : PrivacySettingsEvents
    data class OnLoaded(val contentList: List<CoreMediaContent>) : PrivacySettingsEvents
    data object OnError : PrivacySettingsEvents
    data object OnEmptyContent : PrivacySettingsEvents
}
