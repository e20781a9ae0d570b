package com.obrario.wcs.session.error

import com.obrario.sdk.core.WcsError

/** The commerce API answers 401 when the user's session is no longer valid. */
internal object SessionErrorHelper {

    const val SESSION_EXPIRED_STATUS = 401

    fun isSessionError(statusCode: Int): Boolean = statusCode == SESSION_EXPIRED_STATUS

    fun isSessionError(wcsError: WcsError): Boolean = isSessionError(wcsError.statusCode)
}
