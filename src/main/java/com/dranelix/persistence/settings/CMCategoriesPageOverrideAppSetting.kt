package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: CMS page key shown instead of the categories page; null when not overridden.
 */
@Singleton
class CMCategoriesPageOverrideAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<String?>(store, AppSetting.AppSettingKey.CM_CATEGORIES_PAGE_OVERRIDE, String::class.java, null)
