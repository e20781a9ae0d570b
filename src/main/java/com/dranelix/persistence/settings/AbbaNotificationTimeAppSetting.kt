package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Time in milliseconds of the last abandoned-bag notification; 0 when none was shown.
 */
@Singleton
class AbbaNotificationTimeAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Long>(store, AppSetting.AppSettingKey.ABBA_NOTIFICATION_TIME, Long::class.javaObjectType, 0L)
