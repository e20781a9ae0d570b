package com.obrario.sdk.shippingdetails.error;

import com.obrario.sdk.core.SessionErrorEmitter;

import lc.l_2;

public interface UpdateShippingMethodsErrors extends SessionErrorEmitter {

    /**
     * Fourteen status cases in ascending order. All share one type, so a misordered argument
     * compiles silently and misroutes that error.
     */
    void handle(l_2 error400,
                l_2 error401,
                l_2 error404,
                l_2 error405,
                l_2 error406,
                l_2 error411,
                l_2 error413,
                l_2 error414,
                l_2 error415,
                l_2 error422,
                l_2 error429,
                l_2 error431,
                l_2 error501,
                l_2 error503);
}
