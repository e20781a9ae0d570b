package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.WishListSortId
import com.dranelix.persistence.models.WishListSortOption

/**
 * The sort order chosen for wish lists; by availability until one is chosen.
 */
class WishListSortOptionAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<WishListSortOption>(store, AppSetting.AppSettingKey.WISH_LIST_SORT_OPTION, WishListSortOption::class.java, WishListSortOption(WishListSortId.AVAILABILITY))
