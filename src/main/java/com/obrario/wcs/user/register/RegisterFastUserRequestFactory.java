/*
 * Creates a fast registration request from only an email and a password.
 */
package com.obrario.wcs.user.register;

public interface RegisterFastUserRequestFactory {

    RegisterFastUserRequest createRequest(String email, String password);
}
