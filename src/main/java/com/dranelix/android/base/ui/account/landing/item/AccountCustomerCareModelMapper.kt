/*
 * Builds the customer care row from a country's contact details, using ContactsModelMapper for the
 * lookup.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.landing.model.AccountCustomerCare
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ContactsModelMapper
import com.dranelix.persistence.database.room.entity.CountryEntity

/**
 * Class responsible to map [CountryEntity] into items of type [AccountCustomerCare]
 *
 */
class AccountCustomerCareModelMapper @Inject constructor(private val contactsModelMapper: ContactsModelMapper) {

    fun get(countryEntity: CountryEntity): AccountCustomerCare {
        // May return null. In that case the row is still built, with phone and email both null.
        val customerCareInfo = contactsModelMapper.getCustomerCareInformation(countryEntity)

        return AccountCustomerCare(
                phone = customerCareInfo?.telephone,
                email = customerCareInfo?.email
        )
    }
}
