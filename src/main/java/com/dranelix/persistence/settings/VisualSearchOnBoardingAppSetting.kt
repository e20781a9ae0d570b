package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the visual search on-boarding is still to be shown.
 */
class VisualSearchOnBoardingAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.VISUAL_SEARCH_ON_BOARDING, Boolean::class.javaObjectType, true)
