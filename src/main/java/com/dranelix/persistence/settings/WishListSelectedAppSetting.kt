package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.WishListSummary

/**
 * The wish list the user last chose; null until one is chosen.
 */
class WishListSelectedAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<WishListSummary?>(store, AppSetting.AppSettingKey.WISH_LIST_SELECTED, WishListSummary::class.java, null)
