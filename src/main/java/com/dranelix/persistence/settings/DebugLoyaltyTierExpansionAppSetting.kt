/*
 * Debug flag for loyalty tier expansion, kept as a nullable Boolean with a null default; get
 * narrows it to a plain Boolean for callers.
 */
package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

@Singleton
class DebugLoyaltyTierExpansionAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean?>(store, AppSetting.AppSettingKey.DEBUG_LOYALTY_TIER_EXPANSION, Boolean::class.javaObjectType, null) {

    /** An unset flag reads as false. */
    @Synchronized
    override fun get(): Boolean = super.get() ?: false
}
