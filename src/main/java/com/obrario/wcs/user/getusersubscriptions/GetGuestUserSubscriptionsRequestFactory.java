/*
 * Creates a guest subscriptions lookup keyed by email address and language.
 */
package com.obrario.wcs.user.getusersubscriptions;

public interface GetGuestUserSubscriptionsRequestFactory {

    GetGuestUserSubscriptionsRequest createRequest(String language, String email);
}
