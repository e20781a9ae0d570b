/*
 * Runs SDK ApiCalls and turns thrown exceptions into nulls, Results or ApiError pairs, so callers
 * get a value instead of an exception. One overload blocks the calling thread. The two suspending
 * overloads move call.execute onto a dispatcher with withContext. The pair returned by the last
 * overload is meant for isSuccessfulOrElse, which turns it into a CallResult.
 */
package com.dranelix.core.network

import com.google.gson.JsonSyntaxException
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.resources.StringResource
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RequestManager {

    /**
     * Blocking call. Failures go to [onExceptionAction] when given; otherwise IO and JSON
     * errors yield null and anything else is rethrown.
     */
    @JvmStatic
    @JvmOverloads
    fun <T, E : ApiErrorEmitter> executeCall(
        call: ApiCall<T, E>,
        onExceptionAction: ((ApiError) -> Unit)? = null,
    ): ApiResponse<T, E>? {
        return runCatching {
            call.execute()
        }.getOrElse {
            if (onExceptionAction != null) {
                // When a handler is given, every failure is reported here and swallowed, including
                // non-IO ones, and the ApiError text is the throwable's message or an empty
                // string.
                onExceptionAction(ApiError(StringResource.fromText(it.message.orEmpty()), ApiErrorType.UNSPECIFIED))
                return null
            } else if (it is IOException || it is JsonSyntaxException) {
                return null
            } else {
                throw it
            }
        }
    }

    /**
     * Runs the call on [dispatcher]: the body of a successful response, else a failure (what the
     * call threw, or an [ApiError] naming the response code).
     */
    suspend fun <T> executeCall(call: ApiCall<T, *>, dispatcher: CoroutineDispatcher): Result<T> =
        withContext(dispatcher) {
            runCatching {
                val response = call.execute()
                // A success code with a null body also fails; for example, a 200 response with no
                // body gives the message "Request failed with code 200".
                response.body()?.takeIf { response.isSuccessful }
                    ?: throw ApiError(StringResource.fromText("Request failed with code ${response.code()}"), ApiErrorType.UNSPECIFIED)
            }
        }

    suspend fun <T, E : ApiErrorEmitter> executeCall(
        call: ApiCall<T, E>,
        defaultErrorStringResource: StringResource,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        onExceptionAction: ((Throwable) -> Unit)? = null
    ): Pair<ApiResponse<T, E>?, ApiError?> {
        return withContext(dispatcher) {
            runCatching {
                // The error slot is null here, yet the response may still be unsuccessful;
                // isSuccessfulOrElse decides that.
                call.execute() to null
            }.getOrElse {
                onExceptionAction?.invoke(it)
                // Every exception maps to the same default message, and only onExceptionAction
                // sees the throwable itself.
                null to ApiError(defaultErrorStringResource, ApiErrorType.UNSPECIFIED)
            }
        }
    }
}
