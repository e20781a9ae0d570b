package com.obrario.sdk.user.error;

import com.obrario.sdk.core.SessionNaptchaErrorEmitter;

import lc.l_2;

public interface RegisterErrors extends SessionNaptchaErrorEmitter {
    /**
     * A 303 is treated as an error case. Statuses 409 and 422 each have several distinct handlers,
     * so their argument order matters.
     */
    void handle(l_2 error303,
                l_2 error400,
                l_2 error401,
                l_2 error402,
                l_2 error409_1,
                l_2 error409_2,
                l_2 error411,
                l_2 error413,
                l_2 error414,
                l_2 error415,
                l_2 error422_1,
                l_2 error422_2,
                l_2 error422_3,
                l_2 error429,
                l_2 error431);
}
