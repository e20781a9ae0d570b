package com.dranelix.android.base.zlayer.features.bag.model

/**
 * One-off events of the bag screen.
 */
sealed class BagEvent {
    object NaptchaEvent : BagEvent()
}
