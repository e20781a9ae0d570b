package com.dranelix.domain.utils

import android.content.Context
import javax.inject.Inject

/**
 * Stand-in for the PayPal device-data (fraud) SDK, which no registry serves: it gives no device
 * fingerprint, so PayPal checkouts are sent without a client metadata id.
 */
class MagnesManager @Inject constructor() {

    fun getFingerPrint(context: Context): String? = null
}
