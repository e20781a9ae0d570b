/*
 * Keeps one lazily created instance that reads and writes a single boolean setting, which is
 * injected from the application component when the instance is constructed.
 */
package com.dranelix.android.base.utils

import com.dranelix.android.base.NapApplication
import com.dranelix.persistence.settings.PdpV2AppSetting
import javax.inject.Inject

class PdpV2Utils {

    /**
     * Injection runs at construction, before any method can read the lateinit setting field.
     */
    init {
        NapApplication.getComponent().inject(this)
    }

    @Inject lateinit var pdpV2AppSetting: PdpV2AppSetting

    fun isEnabled(): Boolean {
        return pdpV2AppSetting.get()
    }

    fun setEnabled(enabled: Boolean) {
        pdpV2AppSetting.save(enabled)
    }

    companion object {

        private var utils: PdpV2Utils? = null

        @JvmStatic
        fun getInstance(): PdpV2Utils {
            return utils ?: PdpV2Utils().also { utils = it }
        }
    }
}
