/*
 * Builds the rows that point to the other brands. It checks NAP, TON and MRP and asks the mapper
 * for a shop-other row for each brand that the injected brand does not report being.
 */
package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.utils.ApplicationUtils
import javax.inject.Inject

class AccountShopOtherFactory @Inject constructor(
        private val modelMapper: AccountDefaultModelMapper,
        private val brand: Brand
) : ItemFactory<Any?, Any?> {

    /**
     * The list always has three slots, in the order NAP, TON, MRP, and a skipped slot stays null
     * rather than being removed. For example, a TON brand gives [NAP row, null, MRP row].
     */
    fun create(): List<AccountDefault?> = listOf(
            if (brand.isNap().not()) modelMapper.getShopOther(Brand.NAP, ApplicationUtils.isDebug()) else null,
            if (brand.isTon().not()) modelMapper.getShopOther(Brand.TON, ApplicationUtils.isDebug()) else null,
            if (brand.isMrp().not()) modelMapper.getShopOther(Brand.MRP, ApplicationUtils.isDebug()) else null
    )

}
