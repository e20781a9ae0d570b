/*
 * Singleton Boolean setting under the designers-tooltip key that passes null rather than false as
 * its default.
 */
package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

@Singleton
class DesignerTooltipSetting @Inject constructor(store: KeyValueStore)
    : AppSetting<Boolean>(store, AppSetting.AppSettingKey.DESIGNERS_TOOLTIP_DISPLAYED, Boolean::class.java, null)
