/*
 * Declares a factory with no arguments for a credits-history request.
 */
package com.obrario.wcs.account.credit.getcreditshistory;

public interface GetCreditsHistoryRequestFactory {

    GetCreditsHistoryRequest createRequest();
}
