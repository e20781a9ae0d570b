/*
 * Subscription update for a guest. subscriptions takes a map from string key to Boolean flag and
 * returns the request for chaining.
 */
package com.obrario.sdk.user.request.updateusersubscriptions;

import kotlin.Unit;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.user.error.UpdateUserSubscriptionsErrors;

import java.util.Map;

public interface UpdateGuestUserSubscriptionsRequest extends ApiCall<Unit, UpdateUserSubscriptionsErrors> {

    UpdateGuestUserSubscriptionsRequest subscriptions(Map<String, Boolean> subscriptions);
}
