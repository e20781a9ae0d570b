/*
 * Shared string and float constants, plus two empty static methods whose only role is to carry the
 * PropertyMarker annotation for the two remote-config string constants.
 */
package com.dranelix.common.constants;

import unnamed.PropertyMarker;

public final class ConstantsKt {

    public static final String EMPTY_STRING = "";

    public static final String REMOTE_HP_GIF_TO_VIDEO = "homepage_gif_to_video";

    public static final String SALE_BADGE_IDENTIFIER_LIST = "sale_badge_identifier_list";

    public static final String KEY_JSESSIONID = "JSESSIONID";
    public static final String KEY_AWSELB = "AWSELB";

    public static final String USER_AGENT = "User-Agent";

    public static final float FIFTY_PERCENT = 0.5F;

    /**
     * Has no body, so calling it does nothing; the annotation is its whole content.
     */
    @PropertyMarker
    public static void getREMOTE_HP_GIF_TO_VIDEO$annotations() {}

    @PropertyMarker
    public static void getSALE_BADGE_IDENTIFIER_LIST$annotations() {}
}
