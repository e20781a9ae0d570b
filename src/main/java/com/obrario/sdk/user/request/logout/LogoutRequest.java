/*
 * Logout call: an ApiCall parameterised by Unit and LogoutErrors, with nothing to set.
 */
package com.obrario.sdk.user.request.logout;

import kotlin.Unit;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.user.error.LogoutErrors;

public interface LogoutRequest extends ApiCall<Unit, LogoutErrors> {
}
