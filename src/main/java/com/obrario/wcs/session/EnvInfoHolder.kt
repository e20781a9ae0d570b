/*
 * Holds environment details: app version and device type are fixed when the holder is built, while
 * the language id lives in the session store.
 */
package com.obrario.wcs.session

import com.obrario.sdk.core.application.DeviceType
import com.obrario.sdk.core.application.EnvInfo
import com.obrario.sdk.core.store.SessionStore

class EnvInfoHolder internal constructor(override val appVersion: String? = null, override val deviceType: DeviceType? = null, private val sessionStore: SessionStore) : EnvInfo {

    companion object {
        private const val LANG_ID = "LANG_ID"
    }

    /**
     * Nothing is cached, so every read and write goes straight to the session store under the
     * LANG_ID key.
     */
    override var langId: String?
        get() = sessionStore.getString(LANG_ID)
        set(value) = sessionStore.putString(LANG_ID, value)
}
