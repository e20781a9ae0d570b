package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

/**
 * The variant part number is read when this call runs.
 */
suspend fun ProductDetailsViewModel.recommendationsDeferred(partNumber: String) = getRecommendationsUseCase(partNumber, getVariantPartNumber())
