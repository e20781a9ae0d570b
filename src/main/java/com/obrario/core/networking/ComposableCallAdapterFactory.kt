/*
 * Retrofit calls get for each interface method's return type. For ComposableApiCall or its
 * wrapper, it builds an adapter whose responseType is the body type, and adapt wraps every
 * Retrofit Call in a RetrofitComposableApiCall. Executing that call runs a clone synchronously and
 * turns the answer into an ApiResponse success or error.
 */
package com.obrario.core.networking

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.core.apicalls.ComposableApiCallWrapper
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets the SDK's Retrofit interfaces return [ComposableApiCall] (and [ComposableApiCallWrapper]):
 * a 2xx answer gives the body, any other answer an [ApiRawErrorEmitter] built by [apiErrorParser].
 */
internal class ComposableCallAdapterFactory(private val apiErrorParser: ApiErrorParser) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val raw = getRawType(returnType)
        // Returning null lets Retrofit try the next registered adapter factory for any other
        // return type.
        if (raw != ComposableApiCall::class.java && raw != ComposableApiCallWrapper::class.java) return null
        // The first type argument is the body type: ComposableApiCall<InternalCountry,
        // ApiRawErrorEmitter> makes the converter read an InternalCountry.
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        val wrap = raw == ComposableApiCallWrapper::class.java
        return object : CallAdapter<Any?, ComposableApiCall<Any?, ApiRawErrorEmitter>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any?>): ComposableApiCall<Any?, ApiRawErrorEmitter> {
                val composable = RetrofitComposableApiCall(call, apiErrorParser)
                return if (wrap) ComposableApiCallWrapper(composable) else composable
            }
        }
    }

    private class RetrofitComposableApiCall<T>(
        private val call: Call<T>,
        private val apiErrorParser: ApiErrorParser
    ) : ComposableApiCall<T, ApiRawErrorEmitter>() {

        override fun execute(): ApiResponse<T, ApiRawErrorEmitter> {
            // A Retrofit call runs once; a clone lets the same call be executed again.
            val response = call.clone().execute()
            return if (response.isSuccessful) {
                // An empty 2xx body, as with a 204, yields Unit in place of a body, and the
                // unchecked cast passes it on as T.
                @Suppress("UNCHECKED_CAST")
                ApiResponse.success(response.code(), (response.body() ?: Unit) as T)
            } else {
                // The error body is read as text once, or is null when there is none; the parser
                // gets it together with the status code.
                val errorBody = response.errorBody()?.string()
                ApiResponse.error(response.code(), ApiRawErrorEmitter(apiErrorParser.parse(response.code(), errorBody)))
            }
        }

        /**
         * Because the call is cloned, the copy is an unexecuted Retrofit call for the same request
         * and shares no execution state with this one.
         */
        override fun copy(): ComposableApiCall<T, ApiRawErrorEmitter> = RetrofitComposableApiCall(call.clone(), apiErrorParser)
    }
}
