/*
 * Supplies a RemoveAllCardsRequest; callers pass no arguments to the factory.
 */
package com.obrario.wcs.wallet.removeallcards;

public interface RemoveAllCardsRequestFactory {

    RemoveAllCardsRequest createRequest();
}
