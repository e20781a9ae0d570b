package com.obrario.wcs.user.updateusersubscriptions;

/**
 * This is the signed-in variant; it takes no email or subscription content.
 */
public interface UpdateUserSubscriptionsRequestFactory {

    UpdateUserSubscriptionsRequest createRequest();
}
