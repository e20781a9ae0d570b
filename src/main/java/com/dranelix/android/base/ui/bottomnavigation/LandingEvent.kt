package com.dranelix.android.base.ui.bottomnavigation

import com.dranelix.domain.common.CoreMediaContent

/**
 * What the shell's view model asks the shell to do on start.
 */
sealed class LandingEvent {
    /** The user must consent again to the terms in this content. */
    data class ReLogin(val content: List<CoreMediaContent>) : LandingEvent()
    object TrackConsents : LandingEvent()
}
