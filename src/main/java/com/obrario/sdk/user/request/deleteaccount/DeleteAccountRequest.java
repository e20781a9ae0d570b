/*
 * Account deletion call: an ApiCall parameterised by Unit and the plain SessionErrorEmitter, with
 * no setters.
 */
package com.obrario.sdk.user.request.deleteaccount;

import kotlin.Unit;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.core.SessionErrorEmitter;

public interface DeleteAccountRequest extends ApiCall<Unit, SessionErrorEmitter> {
}
