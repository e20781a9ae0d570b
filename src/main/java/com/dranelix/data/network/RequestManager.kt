package com.dranelix.data.network

import com.google.gson.JsonSyntaxException
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorSpecificType
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.common.models.errors.CustomMessageErrorSpecific
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SelectedSku
import java.io.IOException
import kotlin.coroutines.CoroutineContext

object RequestManager {

    /**
     * Execute blocking call catching possible exceptions
     * @param call sdk API call to execute
     * @param errorListener error callback invoked with an [ApiError] when the call fails
     * @return [ApiResponse] or null
     */
    @JvmStatic
    @JvmOverloads
    fun <T, E : ApiErrorEmitter> executeCall(
        call: ApiCall<T, E>,
        errorListener: ((ApiError) -> Unit)? = null
    ): ApiResponse<T, E>? =
        try {
            // Blocks the calling thread until the call completes.
            call.execute()
        } catch (e: Throwable) {
            // With a listener, every Throwable is reported to it as an UNSPECIFIED ApiError
            // carrying the exception message (or an empty one), and null is returned. Nothing is
            // rethrown in this branch.
            if (errorListener != null) {
                errorListener.invoke(
                    ApiError(
                        errorType = ApiErrorType.UNSPECIFIED,
                        errorSpecificType = CustomMessageErrorSpecific(e.message.orEmpty())
                    ),
                )
                null
            } else {
                // Without a listener, only IOException and JsonSyntaxException become null. Any
                // other Throwable propagates to the caller.
                when (e) {
                    is IOException,
                    is JsonSyntaxException, -> null

                    else -> throw e
                }
            }
        }

    /**
     * Execute blocking call catching possible exceptions in coroutine scope
     * @param call sdk API call to execute
     * @param errorSpecificType specific type of the error returned when the call fails
     * @param context defaults to Dispatchers.IO
     * @param errorListener error callback invoked with the thrown exception when the call fails
     * @return [SelectedSku] holding either the response or the error
     */
    suspend fun <T, E : ApiErrorEmitter> executeCall(
        call: ApiCall<T, E>,
        errorSpecificType: ApiErrorSpecificType,
        context: CoroutineContext = Dispatchers.IO,
        errorListener: ((Throwable) -> Unit)? = null
    ): SelectedSku<ApiResponse<T, E>, ApiError> =
        withContext(context) {
            // Every Throwable from execute becomes an error SelectedSku. The returned ApiError
            // carries only the given errorSpecificType, not the exception, so the cause reaches
            // callers only through errorListener.
            try {
                SelectedSku(
                    data = call.execute(),
                )
            } catch (e: Throwable) {
                // The listener runs inside withContext, on the given context, before the error
                // result is built.
                errorListener?.invoke(e)
                SelectedSku(
                    error = ApiError(
                        errorType = ApiErrorType.UNSPECIFIED,
                        errorSpecificType = errorSpecificType
                    ),
                )
            }
        }
}
