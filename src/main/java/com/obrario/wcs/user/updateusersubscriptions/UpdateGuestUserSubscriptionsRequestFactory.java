package com.obrario.wcs.user.updateusersubscriptions;

/**
 * The guest update is keyed by email, and the content fragment is one string.
 */
public interface UpdateGuestUserSubscriptionsRequestFactory {

    UpdateGuestUserSubscriptionsRequest createRequest(String email, String contentFragment);
}
