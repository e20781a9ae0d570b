/*
 * Builds the change-country row from a possibly null country entity and an ISO code.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.database.room.entity.CountryEntity

class AccountChangeCountryFactory @Inject constructor(private val mapper: AccountDefaultModelMapper): ItemFactory<Any?, Any?> {

    /**
     * The debug flag is read from ApplicationUtils on each call and passed to the mapper with both
     * arguments.
     */
    fun create(countryEntity: CountryEntity?, countryIso: String) = mapper.getChangeCountry(countryEntity, countryIso, ApplicationUtils.isDebug)
}
