package com.obrario.sdk.user.request.updateusersubscriptions;

import ac.u_2;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.user.error.UpdateUserSubscriptionsErrors;

import java.util.Map;

public interface UpdateGuestUserSubscriptionsRequest extends ApiCall<u_2, UpdateUserSubscriptionsErrors> {

    /**
     * Map from subscription key to a Boolean flag. Same shape as UpdateUserSubscriptionsRequest,
     * but a separate type.
     */
    UpdateGuestUserSubscriptionsRequest subscriptions(Map<String, Boolean> subscriptions);
}
