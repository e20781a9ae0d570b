/*
 * Keeps a persisted non-production flag behind one lazily created shared instance; its setting is
 * injected from the application component on construction, isNonProd reads it and setNonProd saves
 * it.
 */
package com.dranelix.android.base.utils

import com.dranelix.android.base.NapApplication
import com.dranelix.persistence.settings.FitAnalyticsNonProdSetting
import javax.inject.Inject

class FitAnalyticsNonProdUtils {

    @Inject
    lateinit var fitAnalyticsAppNonProdSetting: FitAnalyticsNonProdSetting;

    init {
        // Injection runs in the constructor, so the setting is ready before getInstance returns
        // the object.
        NapApplication.getComponent().inject(this)
    }

    companion object {

        private var utils: FitAnalyticsNonProdUtils? = null

        @JvmStatic
        fun getInstance(): FitAnalyticsNonProdUtils {
            if (utils == null) {
                utils = FitAnalyticsNonProdUtils()
            }
            return utils as FitAnalyticsNonProdUtils
        }

    }

    fun isNonProd(): Boolean {
        return fitAnalyticsAppNonProdSetting.get()
    }

    fun setNonProd(nonProd: Boolean) {
        fitAnalyticsAppNonProdSetting.save(nonProd)
    }
}
