package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether saved credentials may be offered at sign in; null until the user chose.
 */
@Singleton
class EnableSmartLockAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean?>(store, AppSetting.AppSettingKey.ENABLE_SMART_LOCK, Boolean::class.javaObjectType, null)
