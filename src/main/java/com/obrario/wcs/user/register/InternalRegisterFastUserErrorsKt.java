/*
 * Names the error key for a full user that already exists.
 */
package com.obrario.wcs.user.register;

public final class InternalRegisterFastUserErrorsKt {

    private static final String ERR_USER_FULL_USER_ALREADY_EXISTS = "ERR_USER_FULL_USER_ALREADY_EXISTS";

}
