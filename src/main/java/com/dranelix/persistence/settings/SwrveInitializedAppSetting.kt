package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the in-app messaging SDK was started.
 */
class SwrveInitializedAppSetting(store: KeyValueStore) :
    AppSetting<Boolean?>(store, AppSetting.AppSettingKey.SWRVE_INITIALIZED, Boolean::class.javaObjectType, null)
