/*
 * Builds five customer care and expert advice sections from a product and an optional country, one
 * builder per section. Each builder forwards both arguments unchanged to its own
 * CustomerCareModelMapper call. The factory keeps no state, so the caller picks which builders to
 * run and in what order.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.CustomerCareModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsCustomerCare
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsGuestExpertAdvice
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsHighPriceExpertAdvice
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsTieredExpertAdvice
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsUnbuyableExpertAdvice
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

/** The help sections, each built for the user's country ([account]); each tells if it is shown. */
class CustomerCareFactory @Inject constructor(private val mapper: CustomerCareModelMapper) :
    ItemFactory<ProductDetails, ProductDetailsCustomerCare> {

    /**
     * A null account reaches the mapper unchanged; no builder here checks it.
     */
    fun createCustomerCare(input: ProductDetails, account: CountryEntity?): ProductDetailsCustomerCare =
        mapper.getCustomerCare(input, account)

    /**
     * Each builder returns its own section type; only createCustomerCare returns the factory's
     * declared output type, ProductDetailsCustomerCare.
     */
    fun createTieredExpertAdvice(input: ProductDetails, account: CountryEntity?): ProductDetailsTieredExpertAdvice =
        mapper.getTieredExpertAdvice(input, account)

    /**
     * The guest section comes from getLuxuryExpertAdviceForNonTopTieredUsers, the only builder
     * whose mapper call has a different name from its own.
     */
    fun createGuestExpertAdvice(input: ProductDetails, account: CountryEntity?): ProductDetailsGuestExpertAdvice =
        mapper.getLuxuryExpertAdviceForNonTopTieredUsers(input, account)

    fun createHighPriceExpertAdvice(input: ProductDetails, account: CountryEntity?): ProductDetailsHighPriceExpertAdvice =
        mapper.getHighPriceExpertAdvice(input, account)

    fun createUnbuyableExpertAdvice(input: ProductDetails, account: CountryEntity?): ProductDetailsUnbuyableExpertAdvice =
        mapper.getUnbuyableExpertAdvice(input, account)
}
