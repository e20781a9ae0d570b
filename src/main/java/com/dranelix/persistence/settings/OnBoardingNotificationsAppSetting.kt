package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the notifications on-boarding was shown.
 */
class OnBoardingNotificationsAppSetting(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.ON_BOARDING_NOTIFICATIONS, Boolean::class.javaObjectType, false)
