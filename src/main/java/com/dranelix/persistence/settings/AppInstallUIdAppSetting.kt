/*
 * Returns one random UUID: it is created and saved on the first read, and read from the store
 * afterwards.
 */
package com.dranelix.persistence.settings

import javax.inject.Singleton
import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import java.util.UUID

/**
 * An id made once per installation, on first read.
 */
@Singleton
class AppInstallUIdAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<String>(store, AppSetting.AppSettingKey.APP_INSTALL_UID, String::class.java, null) {

    /**
     * The lock keeps two simultaneous first reads from creating different ids.
     */
    @Synchronized
    override fun get(): String = super.get() ?: UUID.randomUUID().toString().also { save(it) }
}
