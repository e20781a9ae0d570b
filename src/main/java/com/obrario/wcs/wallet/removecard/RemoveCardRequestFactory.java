package com.obrario.wcs.wallet.removecard;

/**
 * Removes a single card, identified by its string id.
 */
public interface RemoveCardRequestFactory {

    RemoveCardRequest createRequest(String cardId);
}
