package com.obrario.sdk.user.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import lc.l_2;

public interface LoginErrors extends SessionNaptchaErrorEmitter {
    /**
     * Session and naptcha errors come through the parent interface. Only these six statuses are
     * handled here.
     */
    void handle(l_2 error400,
                l_2 error401,
                l_2 error404,
                l_2 error413,
                l_2 error422,
                l_2 error429);
}
