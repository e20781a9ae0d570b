package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

import com.dranelix.persistence.database.room.entity.CountryEntity

/**
 * The country is passed on as it is; the use case answers an error for a null country.
 */
suspend fun ProductDetailsViewModel.approximatePriceDeferred(countryResult: CountryEntity?) = getCurrencyRateUseCase(countryResult)
