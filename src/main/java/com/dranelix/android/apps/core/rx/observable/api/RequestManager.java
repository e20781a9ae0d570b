/*
 * Calls execute() on an ApiCall and returns its response, turning an IOException into an
 * ApiNewException that carries the message and the code 1.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.dranelix.core.errors.ApiNewException;
import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.core.ApiErrorEmitter;
import com.obrario.sdk.core.ApiResponse;

import java.io.IOException;

public class RequestManager {

    public static <T, E extends ApiErrorEmitter> ApiResponse<T, E> executeCall(ApiCall<T, E> call) {
        ApiResponse<T, E> productApiResponse;
        try {
            productApiResponse = call.execute();
        } catch (IOException e) {
            // The method declares no throws clause, so ApiNewException must be unchecked; runtime
            // exceptions from execute() pass through unchanged.
            throw new ApiNewException(e.getMessage(), 1);
        }
        return productApiResponse;
    }


}
