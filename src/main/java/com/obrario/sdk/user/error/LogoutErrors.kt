package com.obrario.sdk.user.error

import com.obrario.sdk.core.SessionErrorEmitter

/** Errors of a sign-out: an expired session or any other error. */
interface LogoutErrors : SessionErrorEmitter
