/*
 * Carries everything a checkout view needs to start: the host activity and result launcher, guest
 * or signed-in mode with an optional guest email, the order id and country, and Play Services and
 * experiment state.
 */
package com.dranelix.android.base.core.viewfactory.model

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.dranelix.analytics.optimizely.OptimizelyManagerActions

data class CheckoutViewFactoryRequest(
    val activity: AppCompatActivity,
    val result: ActivityResultLauncher<Intent>,
    val asGuest: Boolean,
    val orderId: String,
    val guestEmail: String?,
    val countryIso: String,
    val isPlayServicesAvailable: Boolean,
    val optimizelyManagerActions: OptimizelyManagerActions,
)
