package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the notifications on-boarding was shown.
 */
class OnBoardingNotificationsAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.ON_BOARDING_NOTIFICATIONS, Boolean::class.javaObjectType, false)
