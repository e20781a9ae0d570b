/*
 * Keeps the user's notification preference under its own key, nullable with a null default.
 */
package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.NotificationPreference

class NotificationPreferenceAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<NotificationPreference?>(store, AppSetting.AppSettingKey.NOTIFICATION_PREFERENCE, NotificationPreference::class.java, null)
