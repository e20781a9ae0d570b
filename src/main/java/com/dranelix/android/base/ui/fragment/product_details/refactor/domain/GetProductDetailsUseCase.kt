package com.dranelix.android.base.ui.fragment.product_details.refactor.domain

import javax.inject.Inject

/**
 * The product-details use case under the name its committed factory finds in this package; the
 * filtering and validation are the bag use case's.
 */
class GetProductDetailsUseCase @Inject constructor(
        repository: GetProductDetailsRepository
) : com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetProductDetailsUseCase(repository)
