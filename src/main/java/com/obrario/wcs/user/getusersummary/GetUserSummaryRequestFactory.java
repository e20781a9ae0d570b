/*
 * Supplies a GetUserSummaryRequest; callers pass no arguments to the factory.
 */
package com.obrario.wcs.user.getusersummary;

public interface GetUserSummaryRequestFactory {

    GetUserSummaryRequest createRequest();
}
