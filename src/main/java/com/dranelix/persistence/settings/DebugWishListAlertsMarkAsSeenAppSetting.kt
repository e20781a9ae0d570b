package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: whether wish list alerts are marked as seen.
 */
@Singleton
class DebugWishListAlertsMarkAsSeenAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.DEBUG_WISH_LIST_ALERTS_MARK_AS_SEEN, Boolean::class.javaObjectType, false)
