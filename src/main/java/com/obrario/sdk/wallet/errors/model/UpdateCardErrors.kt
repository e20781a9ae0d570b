package com.obrario.sdk.wallet.errors.model

import com.obrario.sdk.core.SessionErrorEmitter

/** Errors of a card update: an expired session or any other error. */
interface UpdateCardErrors : SessionErrorEmitter
