/*
 * Wraps the injected persisted setting that says whether media requests skip the cache, reading it
 * and saving it.
 */
package com.dranelix.android.base.utils

import javax.inject.Inject
import com.dranelix.persistence.settings.CoreMediaBypassCacheAppSetting

class CoreMediaCacheUtils @Inject constructor(
    private val coreMediaBypassCacheAppSetting: CoreMediaBypassCacheAppSetting
) {

    fun isCacheBypassed(): Boolean = coreMediaBypassCacheAppSetting.get()

    fun setCacheBypassed(bypassCache: Boolean) {
        coreMediaBypassCacheAppSetting.save(bypassCache)
    }
}
