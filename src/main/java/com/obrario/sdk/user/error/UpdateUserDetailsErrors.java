package com.obrario.sdk.user.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import lc.l_2;

public interface UpdateUserDetailsErrors extends SessionNaptchaErrorEmitter {
    /**
     * The first case is a 200, which this call still reports as an error. Statuses 400, 401 and
     * 501 each split into several cases.
     */
    void handle(l_2 error200,
                l_2 error400_1,
                l_2 error400_2,
                l_2 error400_3,
                l_2 error400_4,
                l_2 error401_1,
                l_2 error401_2,
                l_2 error403,
                l_2 error404,
                l_2 error409,
                l_2 error413,
                l_2 error422,
                l_2 error429,
                l_2 error500,
                l_2 error501_1,
                l_2 error501_2);
}
