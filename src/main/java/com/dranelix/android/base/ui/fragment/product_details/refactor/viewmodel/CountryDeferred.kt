/*
 * Fetches the country by calling the use case with no arguments.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

suspend fun ProductDetailsViewModel.countryDeferred() = getCountryUseCase()
