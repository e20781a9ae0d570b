package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the legacy API is used; the default is the app's use_legacy_api flag where the module
 * hands it in.
 */
class LegacyApiAppSetting(store: KeyValueStore, useLegacy: Boolean) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.USE_LEGACY_API, Boolean::class.javaObjectType, useLegacy) {

    @Inject constructor(store: KeyValueStore) : this(store, false)
}
