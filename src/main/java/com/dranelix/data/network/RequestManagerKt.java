package com.dranelix.data.network;

import com.dranelix.common.models.errors.ApiError;
import com.dranelix.common.models.errors.ApiErrorType;
import com.dranelix.common.models.errors.CustomMessageErrorSpecific;
import com.dranelix.common.utils.result.CallResult;
import com.obrario.sdk.core.ApiErrorEmitter;
import com.obrario.sdk.core.ApiResponse;

import unnamed.SelectedSku;
import unnamed.ShareListener;

/**
 * Maps a call outcome to a {@link CallResult}: a successful response with a body goes through
 * onSuccess, response errors go through onError, otherwise the stored error is returned.
 */
public final class RequestManagerKt {
  public static final <T, E extends ApiErrorEmitter, R> CallResult<R> isSuccessfulOrElse(
      SelectedSku sku,
      ShareListener onSuccess,
      ShareListener onError
  ) {
    ApiResponse response = (ApiResponse) sku.response;
    T body = (T) (response != null ? response.body() : null);
    E errors = (E) (response != null ? response.errors() : null);

    // Success needs a response, a successful status and a non-null body. A successful response
    // with no body falls through to the error paths.
    if (response != null && response.isSuccessful() && body != null) {
      return new CallResult.SuccessResult(onSuccess.invoke(body));
    }

    // Errors carried by the response take priority over the stored sku.error.
    if (errors != null) {
      return new CallResult.ErrorResult((ApiError) onError.invoke(errors));
    }

    Object error = sku.error;

    // With no usable response and no stored error, this throws rather than returning an
    // ErrorResult.
    if (error == null) {
      throw new ApiError(ApiErrorType.UNSPECIFIED, new CustomMessageErrorSpecific("Illegal usage of new executeCall"), false, null, null, null, null, 124, null);
    }

    return new CallResult.ErrorResult((ApiError) error);
  }
}
