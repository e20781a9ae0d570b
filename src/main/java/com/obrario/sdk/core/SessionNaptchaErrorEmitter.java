package com.obrario.sdk.core;

import lc.l_2;

public interface SessionNaptchaErrorEmitter extends ApiErrorEmitter {
    /**
     * Positional and same-typed, so swapping any two silently routes errors to the wrong handler.
     */
    void handle(l_2 error206RegistrationUnderminer, l_2 error401NoUnderminer, l_2 error403NapchaBadLength);
}
