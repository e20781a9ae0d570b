/*
 * Declares a bag-changing call yielding a Bag or BagTransactionErrors, with an includeShoppingCart
 * option that returns a request.
 */
package com.obrario.wcs.bag.addtobag

import com.obrario.sdk.bag.error.BagTransactionErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiCall

interface BagTransactionRequest : ApiCall<Bag, BagTransactionErrors> {
    fun includeShoppingCart(includeShoppingCart: Boolean): BagTransactionRequest
}
