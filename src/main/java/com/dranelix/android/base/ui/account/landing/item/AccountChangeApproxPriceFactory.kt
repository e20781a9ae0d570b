/*
 * Produces the approximate-price row, or null when that feature toggle is off.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting

class AccountChangeApproxPriceFactory @Inject constructor(private val mapper: AccountDefaultModelMapper,
                                      private val approxPriceAppSetting: ApproxPriceNewAppSetting
): ItemFactory<Any?, Any?> {

    fun create(): AccountDefault? {
        // When the toggle is on, the mapper gets the stored setting value and the debug flag. When
        // it is off, no row is built and the caller receives null.
        return if (FeatureToggleUtils.enableApproxPrice()) {
            mapper.getChangeApproxPrice(approxPriceAppSetting.get(), ApplicationUtils.isDebug)
        } else {
            null
        }
    }
}
