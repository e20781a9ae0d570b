package com.obrario.wcs.account.order.getreturnorderdetails

import com.obrario.sdk.core.SessionErrorEmitter

/** Errors of creating or reading a return: session expiry or any other API error. */
interface ReturnOrderErrors : SessionErrorEmitter
