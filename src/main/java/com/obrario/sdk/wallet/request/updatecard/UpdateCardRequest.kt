/*
 * Describes a chainable update-card call with a Unit result and UpdateCardErrors, where each of
 * its three setters returns the request itself.
 */
package com.obrario.sdk.wallet.request.updatecard

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wallet.errors.model.UpdateCardErrors

interface UpdateCardRequest : ApiCall<Unit, UpdateCardErrors> {

    fun primary(primary: Boolean): UpdateCardRequest
    fun postalCode(postalCode: String): UpdateCardRequest
    fun province(province: String): UpdateCardRequest
}
