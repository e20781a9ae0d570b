package com.obrario.sdk.user.error;

import com.obrario.sdk.core.NaptchaErrorEmitter;

import lc.l_2;

public interface RecoverPasswordErrors extends NaptchaErrorEmitter {
    /**
     * This extends the naptcha emitter but not the session one. Two different 503 cases mean the
     * status alone does not choose the handler.
     */
    void handle(l_2 error400,
                l_2 error429,
                l_2 error503_1,
                l_2 error503_2);
}
