package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.google.gson.reflect.TypeToken

/**
 * Debug: customer segments added to the signed-in user's own, e.g. "LOS_GOLD".
 */
class UserDebugSegmentsAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<List<String>?>(store, AppSetting.AppSettingKey.USER_DEBUG_SEGMENTS, List::class.java as Class<List<String>>, null) {

    @Synchronized
    override fun get(): List<String>? = super.get(object : TypeToken<List<String>>() {}.type, null)
}
