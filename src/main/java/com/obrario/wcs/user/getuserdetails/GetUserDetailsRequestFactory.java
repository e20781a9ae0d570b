/*
 * Supplies a GetUserDetailsRequest; callers pass no arguments to the factory.
 */
package com.obrario.wcs.user.getuserdetails;

public interface GetUserDetailsRequestFactory {

    GetUserDetailsRequest createRequest();
}
