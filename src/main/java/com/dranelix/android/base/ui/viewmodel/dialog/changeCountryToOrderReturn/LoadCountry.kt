/*
 * Event carrying the CountryEntity that ChangeCountryToOrderReturnViewModel's loadCountry fetched.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.changeCountryToOrderReturn

import com.dranelix.persistence.database.room.entity.CountryEntity

data class LoadCountry(
    val country: CountryEntity
) : ChangeCountryToOrderReturnEvents()
