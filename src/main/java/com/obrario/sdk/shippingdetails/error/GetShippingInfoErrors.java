package com.obrario.sdk.shippingdetails.error;

import com.obrario.sdk.core.SessionErrorEmitter;

import lc.l_2;

public interface GetShippingInfoErrors extends SessionErrorEmitter {

    /**
     * Cases are passed by position. Swapping two arguments still compiles but sends errors to the
     * wrong handler.
     */
    void handle(l_2 error400,
                l_2 error401,
                l_2 error404);
}
