/*
 * Creates a full registration request from names, email, password, a boxed (nullable) cookie flag
 * and a marketing map.
 */
package com.obrario.wcs.user.register;

import java.util.Map;

public interface RegisterRequestFactory {

    RegisterRequest createRequest(String firstName, String lastName, String email, String password, Boolean cookiesAccepted, Map<String,String> marketing);
}
