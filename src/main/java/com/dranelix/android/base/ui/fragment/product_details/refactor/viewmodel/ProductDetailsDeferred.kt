/*
 * Fetches product details by passing the part number to its use case.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel

suspend fun ProductDetailsViewModel.productDetailsDeferred(partNumber: String) = getProductDetailsUseCase(partNumber)
