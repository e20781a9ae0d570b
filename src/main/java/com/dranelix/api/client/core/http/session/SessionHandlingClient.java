package com.dranelix.api.client.core.http.session;

import com.dranelix.api.client.core.exception.ApiException;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs the API libraries' calls and turns every failure into an {@link ApiException} of its kind.
 */
public class SessionHandlingClient {

    /**
     * Runs the call on the calling thread and returns the body of a successful answer, which is
     * null when the answer has none.
     *
     * @throws ApiException NULL_RESPONSE when no answer came (e.g. no connection), INVALID_JSON for
     *                      an unreadable body and UNHANDLED_API_ERROR for an error status.
     */
    public <T> T executeCall(Call<T> call) {
        final Response<T> response;
        try {
            response = call.execute();
        } catch (MalformedJsonException | JsonParseException | IllegalStateException e) {
            // Gson reports a body of the wrong shape (an object for a list) as IllegalStateException.
            throw new ApiException(ApiException.ErrorType.INVALID_JSON, e.getMessage(), e);
        } catch (IOException e) {
            throw new ApiException(ApiException.ErrorType.NULL_RESPONSE, e.getMessage(), e);
        }
        if (!response.isSuccessful()) {
            throw new ApiException(ApiException.ErrorType.UNHANDLED_API_ERROR,
                    "HTTP " + response.code() + " from " + call.request().url());
        }
        return response.body();
    }
}
