package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

/**
 * Recommendations are fetched for the part number alone, as the use case takes it.
 */
suspend fun ProductDetailsViewModel.recommendationsDeferred(partNumber: String) = getRecommendationsUseCase(partNumber)
