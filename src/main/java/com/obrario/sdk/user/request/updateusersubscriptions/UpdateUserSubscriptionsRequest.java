/*
 * Same shape as the guest variant but an unrelated type, so neither request can be passed where
 * the other is expected. Both share UpdateUserSubscriptionsErrors.
 */
package com.obrario.sdk.user.request.updateusersubscriptions;

import kotlin.Unit;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.user.error.UpdateUserSubscriptionsErrors;

import java.util.Map;

public interface UpdateUserSubscriptionsRequest extends ApiCall<Unit, UpdateUserSubscriptionsErrors> {

    UpdateUserSubscriptionsRequest subscriptions(Map<String, Boolean> subscriptions);
}
