/*
 * Supplies a GetWalletRequest; callers pass no arguments to the factory.
 */
package com.obrario.wcs.wallet.getwallet;

public interface GetWalletRequestFactory {

    GetWalletRequest createRequest();
}
