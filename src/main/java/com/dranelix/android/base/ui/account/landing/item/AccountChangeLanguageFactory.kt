/*
 * Produces the change-language row, or null when the change-language toggle is off.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils

class AccountChangeLanguageFactory @Inject constructor(private val mapper: AccountDefaultModelMapper): ItemFactory<Any?, Any?> {

    fun create(): AccountDefault? {
        // The toggle is checked on every call, so a flipped toggle takes effect the next time the
        // list is built.
        return if (FeatureToggleUtils.enableChangeLanguage()) {
            mapper.getChangeLanguage(ApplicationUtils.isDebug)
        } else {
            null
        }
    }
}
