/*
 * Builds the privacy settings row by asking the mapper for the PrivacySettings section type, with
 * the debug-build flag passed alongside it.
 */
package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.core.utils.ApplicationUtils
import javax.inject.Inject

class AccountPrivacySettingsDefaultFactory @Inject constructor(
        private val mapper: AccountDefaultModelMapper
) : ItemFactory<Any?, Any?> {

    fun create() = mapper.get(SectionViewType.PrivacySettings, ApplicationUtils.isDebug())
}
