package com.obrario.sdk.user.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import lc.l_2;

public interface RegisterFastUserErrors extends SessionNaptchaErrorEmitter {
    /**
     * Statuses 400 and 409 each split into two separate cases.
     */
    void handle(l_2 error400_1,
                l_2 error400_2,
                l_2 error409_1,
                l_2 error409_2);
}
