package com.obrario.wcs.product.details

import com.obrario.sdk.product.model.Price
import com.obrario.wcs.product.pojo.InternalPrice

object InternalProductDetailsMapping {

    /** A missing currency reads as empty, a missing amount as 0 and a missing divisor as 1 (whole units). */
    fun priceFunction(price: InternalPrice): Price =
        Price(currency = price.currency.orEmpty(), divisor = price.divisor ?: 1, amount = price.amount ?: 0)
}
