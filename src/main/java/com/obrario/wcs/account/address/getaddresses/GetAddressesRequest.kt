/*
 * Names the address-list call: an ApiCall yielding addresses with session-aware errors.
 */
package com.obrario.wcs.account.address.getaddresses

import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.SessionErrorEmitter

interface GetAddressesRequest : ApiCall<List<Address>, SessionErrorEmitter>
