/*
 * Keeps a count under the SESSION_COUNTER key, starting from 0, that increment raises by one.
 */
package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore

/**
 * Number of sessions started on this device.
 */
class SessionCounterAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Int>(store, AppSetting.AppSettingKey.SESSION_COUNTER, Int::class.javaObjectType, 0) {

    /**
     * Reading and saving happen under this instance's lock, so concurrent calls to increment run
     * one after another; a stored 3 becomes 4.
     */
    @Synchronized
    fun increment() = save(get() + 1)
}
