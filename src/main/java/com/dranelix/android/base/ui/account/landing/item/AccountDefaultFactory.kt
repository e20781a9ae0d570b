/*
 * Builds a default account row for a given SectionViewType, passing the current debug flag to the
 * mapper.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.core.utils.ApplicationUtils

class AccountDefaultFactory @Inject constructor(private val modelMapper: AccountDefaultModelMapper) : ItemFactory<Any?, Any?> {

    fun create(type: SectionViewType) = modelMapper.get(type, ApplicationUtils.isDebug)
}
