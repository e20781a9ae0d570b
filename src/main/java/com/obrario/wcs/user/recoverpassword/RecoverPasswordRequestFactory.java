/*
 * Creates a password-recovery request for the given email address.
 */
package com.obrario.wcs.user.recoverpassword;

public interface RecoverPasswordRequestFactory {

    RecoverPasswordRequest createRequest(String email);
}
