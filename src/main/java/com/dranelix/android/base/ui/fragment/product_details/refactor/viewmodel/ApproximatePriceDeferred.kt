package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

import com.dranelix.persistence.database.room.entity.CountryEntity

/**
 * A null country is passed on as an empty currency ISO code, not as null.
 */
suspend fun ProductDetailsViewModel.approximatePriceDeferred(countryResult: CountryEntity?) = getCurrencyRateUseCase(countryResult?.currencyIso ?: "")
