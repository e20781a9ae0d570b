package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Whether the favourite designers banner was shown; null until it is.
 */
@Singleton
class DesignerFavouriteBannerDisplaySetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean?>(store, AppSetting.AppSettingKey.DESIGNER_FAVOURITE_BANNER_DISPLAYED, Boolean::class.javaObjectType, null)
