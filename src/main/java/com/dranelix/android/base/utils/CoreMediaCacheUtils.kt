package com.dranelix.android.base.utils

import com.dranelix.persistence.settings.CoreMediaBypassCacheAppSetting

class CoreMediaCacheUtils(
    private val coreMediaBypassCacheAppSetting: CoreMediaBypassCacheAppSetting
) {

    /**
     * Reads the persisted flag that setCacheBypassed writes.
     */
    fun isCacheBypassed(): Boolean = coreMediaBypassCacheAppSetting.get()

    fun setCacheBypassed(bypassCache: Boolean) {
        coreMediaBypassCacheAppSetting.save(bypassCache)
    }
}
