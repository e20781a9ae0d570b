package com.dranelix.android.base.core.adyen

/**
 * The outcome of a 3-D Secure step: the device fingerprint or the challenge result to send on
 * with the payment, or the failure that ended the step.
 */
sealed class ThreeDSResult {

    data class Fingerprint(val value: String) : ThreeDSResult()

    data class Challenge(val value: String) : ThreeDSResult()

    data class Error(val message: String?) : ThreeDSResult()
}
