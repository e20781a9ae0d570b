package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: CMS page key shown instead of the home page; null when not overridden.
 */
@Singleton
class CMHomepageOverrideAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<String?>(store, AppSetting.AppSettingKey.CM_HOMEPAGE_OVERRIDE, String::class.java, null)
