package com.obrario.wcs.product.pojo

/** A product price as the commerce API sends it; amounts are in the currency's minor unit. */
data class InternalPrice(val currency: String? = null, val amount: Long? = null, val divisor: Int? = null)
