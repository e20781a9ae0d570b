package com.obrario.fitanalytics.internal.network

/**
 * Both helpers are false for non-HTTP types such as Connection or Generic.
 */
internal class NetworkApiRepositoryException (val type: Type) : Exception() {
    val isInternalServerError: Boolean
        get() {
            return (type as? Type.HttpError)?.errorCode == 500
        }

    val isUnauthorisedError: Boolean
        get() {
            return (type as? Type.HttpError)?.errorCode == 401
        }
}
