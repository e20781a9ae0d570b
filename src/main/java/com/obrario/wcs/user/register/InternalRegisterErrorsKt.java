/*
 * Names the register error keys as private constants holding the same literals that
 * InternalRegisterErrors uses as its handler-map keys.
 */
package com.obrario.wcs.user.register;

public final class InternalRegisterErrorsKt {

    private static final  String ERR_LOGONID_ALREDY_EXIST = "_ERR_LOGONID_ALREDY_EXIST";
    private static final String ERR_AUTHENTICATION_MINIMUMDIGITS_PASSWORD = "_ERR_AUTHENTICATION_MINIMUMDIGITS_PASSWORD";
    private static final  String ERR_AUTHENTICATION_MINIMUMLETTERS_PASSWORD = "_ERR_AUTHENTICATION_MINIMUMLETTERS_PASSWORD";
    private static final  String ERR_AUTHENTICATION_MINIMUMLENGTH_PASSWORD = "_ERR_AUTHENTICATION_MINIMUMLENGTH_PASSWORD";
    /**
     * The value has no leading underscore, unlike the minimum-length key, and spells LENGTH where
     * the name spells LENGHT.
     */
    private static final  String ERR_AUTHENTICATION_MAXIMUMLENGHT_PASSWORD = "ERR_AUTHENTICATION_MAXIMUMLENGTH_PASSWORD";
    private static final  String ERR_AUTHENTICATION_PASSWORD_IN_PASSWORD = "ERR_AUTHENTICATION_PASSWORD_IN_PASSWORD";
    private static final String ERR_AUTHENTICATION_WHITESPACE_PASSWORD = "ERR_AUTHENTICATION_WHITESPACE_IN_PASSWORD";
    private static final String ERR_AUTHENTICATION_MAXCONSECUTIVECHAR_PASSWORD =  "_ERR_AUTHENTICATION_MAXCONSECUTIVECHAR_PASSWORD";
    /**
     * The value spells MAXINTANCECHAR, the exact string the map key uses.
     */
    private static final String ERR_AUTHENTICATION_MAXINSTANCECHAR_PASSWORD = "_ERR_AUTHENTICATION_MAXINTANCECHAR_PASSWORD";
    private static final  String ERR_AUTHENTICATION_BLACKLISTED_PASSWORD = "ERR_AUTHENTICATION_BLACKLISTED_PASSWORD";

    /**
     * Holds the user-id-match key, which InternalRegisterErrors ties to userIdMatchListener.
     */
    private static final  String ERR_AUTHENTICATION_USERNAME_IS_PASSWORD = "_ERR_AUTHENTICATION_USERIDMATCH_PASSWORD";

    /**
     * Besides its map entry, this key is also tested exactly in the 422 branch of
     * InternalRegisterErrors.
     */
    private static final  String ERR_VALUE_FOR_PARM_NOT_SUPPORTED = "_ERR_VALUE_FOR_PARM_NOT_SUPPORTED";

}
