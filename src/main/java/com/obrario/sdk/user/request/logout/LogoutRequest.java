package com.obrario.sdk.user.request.logout;

import ac.u_2;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.user.error.LogoutErrors;

/**
 * Failures are reported through LogoutErrors.
 */
public interface LogoutRequest extends ApiCall<u_2, LogoutErrors> {
}
