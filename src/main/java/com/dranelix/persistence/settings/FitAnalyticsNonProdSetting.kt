package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Debug: whether the fit advice service runs against its non-production host.
 */
class FitAnalyticsNonProdSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Boolean>(store, AppSetting.AppSettingKey.FIT_ANALYTICS_NON_PROD, Boolean::class.javaObjectType, false)
