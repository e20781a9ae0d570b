package com.obrario.sdk.core;

import lc.l_2;

public interface NaptchaErrorEmitter extends ApiErrorEmitter {
    /**
     * Only two callbacks, both of the same type, so keep their order matched with callers.
     */
    public void handle(l_2 error406InvalidAccept, l_2 error400InvalidNapchaToken);
}
