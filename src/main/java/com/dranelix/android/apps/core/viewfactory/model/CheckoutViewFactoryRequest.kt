/*
 * Immutable value grouping the inputs handed over together to build a checkout view: host
 * activity, result handler, guest flag with optional guest email, order id, country code and two
 * further dependencies.
 */
package com.dranelix.android.apps.core.viewfactory.model

import com.dranelix.domain.analytics.OptimizelyManagerActions
import unnamed.ActivityResultHandler
import unnamed.HostActivity

data class CheckoutViewFactoryRequest(
    val activity: HostActivity,
    val result: ActivityResultHandler,
    val asGuest: Boolean,
    val orderId: String,
    val guestEmail: String?,
    val countryIso: String,
    val isPlayServicesAvailable: Boolean,
    val optimizelyManagerActions: OptimizelyManagerActions
)
