package com.obrario.sdk.user.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import lc.l_2;

public interface UpdateUserSubscriptionsErrors extends SessionNaptchaErrorEmitter {
    /**
     * Status 401 has two separate cases.
     */
    void handle(l_2 error400,
                l_2 error401_1,
                l_2 error401_2,
                l_2 error403,
                l_2 error405);
}
