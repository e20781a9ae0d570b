/*
 * Supplies a GetUserSubscriptionsRequest without arguments, unlike the guest variant, which needs
 * an email.
 */
package com.obrario.wcs.user.getusersubscriptions;

public interface GetUserSubscriptionsRequestFactory {

    GetUserSubscriptionsRequest createRequest();
}
