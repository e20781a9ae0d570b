/*
 * Builds the SDK's UpdateUserSubscriptionsRequest without caller arguments, unlike the guest
 * variant, which is keyed by email.
 */
package com.obrario.wcs.user.updateusersubscriptions;

import com.obrario.sdk.user.request.updateusersubscriptions.UpdateUserSubscriptionsRequest;

public interface UpdateUserSubscriptionsRequestFactory {

    UpdateUserSubscriptionsRequest createRequest();
}
