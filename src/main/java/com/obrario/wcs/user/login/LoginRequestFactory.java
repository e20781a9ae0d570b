/*
 * Builds a login request from credentials, extra query parameters and the LoginApiVersion to call.
 */
package com.obrario.wcs.user.login;

import com.obrario.sdk.user.request.login.LoginApiVersion;

import java.util.Map;

public interface LoginRequestFactory {

    LoginRequest createRequest(String username, String password, Map<String, String> queryParameters, LoginApiVersion apiVersion);
}
