/*
 * Builds the SDK's RemoveCardRequest for the card identified by cardId.
 */
package com.obrario.wcs.wallet.removecard;

import com.obrario.sdk.wallet.request.removecard.RemoveCardRequest;

public interface RemoveCardRequestFactory {

    RemoveCardRequest createRequest(String cardId);
}
