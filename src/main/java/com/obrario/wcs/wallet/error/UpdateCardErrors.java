/*
 * Groups wallet card-update errors under the SessionErrorEmitter contract, adding no members of
 * its own.
 */
package com.obrario.wcs.wallet.error;

import com.obrario.sdk.core.SessionErrorEmitter;

public interface UpdateCardErrors extends SessionErrorEmitter {
}
