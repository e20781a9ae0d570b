package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import com.obrario.sdk.wishlist.model.WishListAlerts
import javax.inject.Inject

/**
 * The alerts on the user's wish-list items as last received; none until the first arrive.
 */
class WishListAlertsAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<WishListAlerts>(store, AppSetting.AppSettingKey.WISH_LIST_ALERTS, WishListAlerts::class.java, WishListAlerts())
