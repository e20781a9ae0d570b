package com.dranelix.data.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import javax.inject.Inject

/**
 * Debug: the tier-expansion consent answer to act as if the user gave ("Off", "NotSet", "OptedIn",
 * "OptedOut"); "Off" leaves the real answer in force.
 */
class TierExpansionConsentDebugAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<String>(store, AppSettingKey.DEBUG_TIER_EXPANSION_CONSENT, String::class.java, "Off") {

    override fun get(): String = super.get() ?: "Off"
}
