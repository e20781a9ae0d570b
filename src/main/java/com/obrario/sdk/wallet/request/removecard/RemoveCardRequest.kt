/*
 * An API call with no result value, its errors going through SessionErrorEmitter.
 */
package com.obrario.sdk.wallet.request.removecard

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.SessionErrorEmitter

interface RemoveCardRequest : ApiCall<Unit, SessionErrorEmitter>
