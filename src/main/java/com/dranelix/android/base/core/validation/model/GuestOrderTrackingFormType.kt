/*
 * Keys the email address and order number fields of guest order tracking.
 */
package com.dranelix.android.base.core.validation.model

enum class GuestOrderTrackingFormType : FormType {
    GUEST_ORDER_TRACKING_EMAIL_ADDRESS,
    GUEST_ORDER_TRACKING_ORDER_NUMBER
}
