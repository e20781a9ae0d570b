/*
 * Builds the store credit row only when the user is marked as store-credit applicable and the
 * credit-history toggle is on; in every other case it returns null.
 */
package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.obrario.wcs.user.model.User
import javax.inject.Inject

class AccountStoreCreditDefaultFactory @Inject constructor(private val mapper: AccountDefaultModelMapper) : ItemFactory<Any?, Any?> {

    fun create(user: User?): AccountDefault? {
        return when {
            // A null user gives null here, and orFalse() then settles the left operand. The toggle
            // is read only when that operand is true, because && short-circuits.
            user?.isStoreCreditApplicable.orFalse() && FeatureToggleUtils.useCreditHistory() ->
                mapper.get(SectionViewType.StoreCredit, ApplicationUtils.isDebug())
            else -> null
        }
    }

}
