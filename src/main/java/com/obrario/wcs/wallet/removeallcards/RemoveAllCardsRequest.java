/*
 * Marks the remove-all-cards call as an ApiCall yielding Kotlin Unit, with GenericErrorEmitter
 * errors.
 */
package com.obrario.wcs.wallet.removeallcards;

import kotlin.Unit;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.core.GenericErrorEmitter;

public interface RemoveAllCardsRequest extends ApiCall<Unit, GenericErrorEmitter> {
}
