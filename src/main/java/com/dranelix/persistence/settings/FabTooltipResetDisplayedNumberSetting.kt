package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * How many times the reset tooltip of the filter button was shown.
 */
@Singleton
class FabTooltipResetDisplayedNumberSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Int>(store, AppSetting.AppSettingKey.FAB_TOOLTIP_RESET_DISPLAYED_NUMBER, Int::class.javaObjectType, 0)
