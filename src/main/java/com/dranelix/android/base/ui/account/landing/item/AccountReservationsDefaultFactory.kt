/*
 * Builds the reservations row for the account landing list, but only when the user has at least
 * one reservation and the reservations toggle is on; in every other case it returns null.
 */
package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.obrario.wcs.user.model.User
import javax.inject.Inject

class AccountReservationsDefaultFactory @Inject constructor(private val mapper: AccountDefaultModelMapper) : ItemFactory<Any?, Any?> {

    fun create(user: User?): AccountDefault? {
        return when {
            // A null user makes the count null before orZero() is applied. The toggle is read only
            // when the count check passes, because && short-circuits.
            user?.reservationCountTotal.orZero() > 0 && FeatureToggleUtils.useReservations() ->
                mapper.get(SectionViewType.Reservations, ApplicationUtils.isDebug())
            else -> null
        }
    }

}
