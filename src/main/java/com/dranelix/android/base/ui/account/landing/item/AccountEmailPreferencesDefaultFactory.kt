/*
 * Builds the email preferences row for the account landing screen only while the email preferences
 * feature toggle is on, returning null otherwise so the row is left out, with the debug flag taken
 * from ApplicationUtils.isDebug().
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils

class AccountEmailPreferencesDefaultFactory @Inject constructor(
        private val mapper: AccountDefaultModelMapper,
) : ItemFactory<Any?, Any?> {

    fun create(): AccountDefault? {
        return if (FeatureToggleUtils.showEmailPreferences()) {
            mapper.get(
                    SectionViewType.EmailPreferences,
                    showDebugFlag = ApplicationUtils.isDebug()
            )
        } else {
            null
        }

    }
}
