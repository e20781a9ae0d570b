package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the in-app messaging SDK was started.
 */
class SwrveInitializedAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean?>(store, AppSetting.AppSettingKey.SWRVE_INITIALIZED, Boolean::class.javaObjectType, null)
