/*
 * Defines the navigation events of the legacy change-country flow; its single case opens the
 * confirmation screen with the current country ISO and channel.
 */
package com.dranelix.android.base.ui.fragment.changecountry.livedata

import com.dranelix.api.client.core.env.Channel

sealed class ChangeCountryLegacyNavigation {

    data class OpenConfirmationScreen(
            val currentCountryIso: String,
            val currentChannel: Channel
    ) : ChangeCountryLegacyNavigation()
}
