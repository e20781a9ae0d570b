/*
 * Builds the customer care row for a given country by delegating to
 * AccountCustomerCareModelMapper.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.landing.model.AccountCustomerCare
import com.dranelix.persistence.database.room.entity.CountryEntity

class AccountCustomerCareFactory @Inject constructor(private val mapper: AccountCustomerCareModelMapper) {

    fun create(countryEntity: CountryEntity) = mapper.get(countryEntity)
}
