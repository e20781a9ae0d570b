package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: number of days added to today when asking the CMS for content; null when off.
 */
@Singleton
class CMFutureDateAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Int?>(store, AppSetting.AppSettingKey.CM_FUTURE_DATE, Int::class.javaObjectType, null)
