package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import java.util.UUID

/**
 * The id sent with analytics sessions, made on first read and kept.
 */
class SessionUIdAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<String>(store, AppSetting.AppSettingKey.UNIQUE_ID, String::class.java, null) {

    @Synchronized
    override fun get(): String = super.get() ?: UUID.randomUUID().toString().also { save(it) }
}
