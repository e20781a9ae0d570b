package com.obrario.sdk.user.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import lc.l_2;

public interface ResetPasswordErrors extends SessionNaptchaErrorEmitter {
    /**
     * There are eight distinct 400 cases, and 404, 500 and 501 each have two. The numbered suffix,
     * not the status, identifies each handler.
     */
    void handle(l_2 error400_1,
                l_2 error400_2,
                l_2 error400_3,
                l_2 error400_4,
                l_2 error400_5,
                l_2 error400_6,
                l_2 error400_7,
                l_2 error400_8,
                l_2 error401,
                l_2 error404_1,
                l_2 error404_2,
                l_2 error429,
                l_2 error500_1,
                l_2 error500_2,
                l_2 error501_1,
                l_2 error501_2);
}
