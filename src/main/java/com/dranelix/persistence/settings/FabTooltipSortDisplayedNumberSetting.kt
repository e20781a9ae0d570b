package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * How many times the sort tooltip of the filter button was shown.
 */
@Singleton
class FabTooltipSortDisplayedNumberSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Int>(store, AppSetting.AppSettingKey.FAB_TOOLTIP_SORT_DISPLAYED_NUMBER, Int::class.javaObjectType, 0)
