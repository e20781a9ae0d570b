/*
 * Builds an UpdateUserDetailsRequest with no arguments, ready for its setters.
 */
package com.obrario.sdk.user.request.updateuserdetails;

public interface UpdateUserDetailsRequestFactory {

    UpdateUserDetailsRequest createRequest();
}
