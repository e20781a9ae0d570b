package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.NotificationPreference

class NotificationPreferenceAppSetting(store: KeyValueStore) :
    AppSetting<NotificationPreference?>(store, AppSetting.AppSettingKey.NOTIFICATION_PREFERENCE, NotificationPreference::class.java, null)
