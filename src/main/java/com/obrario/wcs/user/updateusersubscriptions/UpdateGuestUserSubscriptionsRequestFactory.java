/*
 * Builds the SDK's UpdateGuestUserSubscriptionsRequest for a guest identified only by email,
 * carrying a content fragment string.
 */
package com.obrario.wcs.user.updateusersubscriptions;

import com.obrario.sdk.user.request.updateusersubscriptions.UpdateGuestUserSubscriptionsRequest;

public interface UpdateGuestUserSubscriptionsRequestFactory {

    UpdateGuestUserSubscriptionsRequest createRequest(String email, String contentFragment);
}
