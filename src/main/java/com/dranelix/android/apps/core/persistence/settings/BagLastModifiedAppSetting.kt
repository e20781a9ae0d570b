/*
 * Wraps the BAG_LAST_MODIFIED key of a KeyValueStore as a typed Date setting through AppSetting.
 */
package com.dranelix.android.apps.core.persistence.settings

import com.dranelix.android.apps.core.persistence.settings.AppSetting.AppSettingKey.BAG_LAST_MODIFIED
import com.dranelix.api.client.core.persistence.KeyValueStore
import java.util.Date
import javax.inject.Inject

/**
 * Passes null as the default value, so no fallback Date is supplied.
 */
class BagLastModifiedAppSetting @Inject constructor(store: KeyValueStore) : AppSetting<Date>(
    store,
    BAG_LAST_MODIFIED,
    Date::class.java,
    null
)
