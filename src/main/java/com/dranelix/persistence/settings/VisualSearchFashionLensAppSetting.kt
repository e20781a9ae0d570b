package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether visual search uses the fashion lens; null until chosen.
 */
class VisualSearchFashionLensAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean?>(store, AppSetting.AppSettingKey.VISUAL_SEARCH_FASHION_LENS, Boolean::class.javaObjectType, null)
