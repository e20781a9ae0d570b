/*
 * Builds the SDK's LogoutRequest; callers pass no arguments to the factory.
 */
package com.obrario.wcs.user.logout;

import com.obrario.sdk.user.request.logout.LogoutRequest;

public interface LogoutRequestFactory {

    LogoutRequest createRequest();
}
