/*
 * Every public method builds an AnalyticsEvent and hands it to TrackerFacade through trackEvent.
 * The step events share four private helpers that read the bag, so a null bag still yields an
 * event with no items, an empty currency and coupon, and a total priced from the orZero and orOne
 * fallbacks. All the PayPal methods go through trackPayPal, which drops the event when its flag is
 * false. The two purchase ones additionally need the instruction's method to be PAYPAL.
 */
package com.dranelix.android.base.ui.checkout.landing.viewmodel

import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.ItemListName
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.utils.extensions.convertToAnalyticsItem
import com.dranelix.android.base.utils.extensions.orOne
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.core.utils.PriceFormatter
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.Checkout
import javax.inject.Inject

/**
 * Checkout's analytics: the shipping, payment and purchase steps with the bag's items and total,
 * and the "checkout_paypal_*" events, sent only for a checkout opened with PayPal forced.
 */
class CheckoutTracker @Inject constructor(private val trackerFacade: TrackerFacade) {

    fun trackEvent(event: AnalyticsEvent) = trackerFacade.trackEvent(event)

    fun trackScreen(screenName: String, pageType: String, fragmentClassName: String, pageTitle: String) =
        trackEvent(AnalyticsEvent.ScreenView(fragmentClassName, screenName, pageType, pageTitle))

    fun trackCheckoutShippingMethod(bag: Bag?, pageType: String, screenName: String, pageTitle: String) {
        // The shipping method's type becomes an empty string when the bag or its method is
        // missing, unlike the purchase event, which passes null.
        trackEvent(AnalyticsEvent.AddShippingInfo(items(bag), total(bag), currency(bag), bag?.shippingMethod?.type.orEmpty(), coupon(bag), screenName, pageType, pageTitle))
    }

    fun trackCheckoutPaymentMethod(paymentMethod: PaymentMethod, bag: Bag?, pageType: String, screenName: String, pageTitle: String) {
        // The payment method comes from the caller, not from the bag's instruction as in
        // trackPurchaseEvent.
        trackEvent(AnalyticsEvent.AddPaymentInfo(items(bag), total(bag), currency(bag), paymentMethod.name, coupon(bag), screenName, pageType, pageTitle))
    }

    /**
     * The page type is taken from cmsPageKey here, and the order id from the checkout rather than
     * the bag.
     */
    fun trackPurchaseEvent(checkout: Checkout, isNativeCheckout: Boolean, cmsPageKey: String, screenName: String, pageTitle: String) {
        // The bag can be null; the helpers and safe calls below then fill empty or null values.
        val bag = checkout.bag
        trackEvent(
            AnalyticsEvent.Purchase(
                items = items(bag),
                currency = currency(bag),
                value = total(bag),
                transactionId = checkout.orderId,
                coupon = coupon(bag),
                shippingMethod = bag?.shippingMethod?.type,
                isNativeCheckout = isNativeCheckout,
                paymentType = bag?.paymentInstruction?.firstOrNull()?.paymentMethod?.name,
                screenName = screenName,
                pageType = cmsPageKey,
                pageTitle = pageTitle,
            )
        )
    }

    /**
     * trackPayPal turns the step into the event name: "redirect" gives checkout_paypal_redirect.
     */
    fun trackPayPalRedirect(isComingFromForcedPayPal: Boolean, pageType: String, screenName: String) =
        trackPayPal(isComingFromForcedPayPal, "redirect", pageType, screenName)

    /**
     * hasFailed picks the step: true sends checkout_paypal_redirect_failed, false sends
     * checkout_paypal_redirect_cancelled.
     */
    fun trackPayPalRedirectError(isComingFromForcedPayPal: Boolean, hasFailed: Boolean, pageType: String, screenName: String) =
        trackPayPal(isComingFromForcedPayPal, if (hasFailed) "redirect_failed" else "redirect_cancelled", pageType, screenName)

    /**
     * The only PayPal event that carries a page title; the others leave it null.
     */
    fun trackPayPalBackPressed(isComingFromForcedPayPal: Boolean, pageType: String, screenName: String, pageTitle: String) =
        trackPayPal(isComingFromForcedPayPal, "back", pageType, screenName, pageTitle)

    /**
     * Although its name lacks PayPal, this sends checkout_paypal_interaction and is gated the same
     * way.
     */
    fun trackInteraction(isComingFromForcedPayPal: Boolean, pageType: String, screenName: String) =
        trackPayPal(isComingFromForcedPayPal, "interaction", pageType, screenName)

    /**
     * Sent only when both hold: forced PayPal and an instruction whose method is PAYPAL; a null
     * instruction suppresses it.
     */
    fun trackPayPalPurchase(isComingFromForcedPayPal: Boolean, instruction: PaymentInstruction?, pageType: String, screenName: String) =
        trackPayPal(isComingFromForcedPayPal && instruction?.paymentMethod == PaymentMethod.PAYPAL, "purchase", pageType, screenName)

    /**
     * Same gate as trackPayPalPurchase, with the step purchase_failed.
     */
    fun trackPayPalPurchaseFailed(isComingFromForcedPayPal: Boolean, instruction: PaymentInstruction?, pageType: String, screenName: String) =
        trackPayPal(isComingFromForcedPayPal && instruction?.paymentMethod == PaymentMethod.PAYPAL, "purchase_failed", pageType, screenName)

    /**
     * send is the gate the callers compute; step is appended to the checkout_paypal_ prefix.
     */
    private fun trackPayPal(send: Boolean, step: String, pageType: String, screenName: String, pageTitle: String? = null) {
        if (send) trackEvent(AnalyticsEvent.CustomEvent("checkout_paypal_$step", screenName = screenName, pageType = pageType, pageTitle = pageTitle))
    }

    /**
     * Each order item becomes an analytics item tagged with the Basket list name; a null bag or
     * item list gives an empty list.
     */
    private fun items(bag: Bag?) = bag?.orderItems.orEmpty().map { it.convertToAnalyticsItem(ItemListName.Basket) }

    /**
     * The grand total's amount and divisor go to PriceFormatter; missing ones fall back through
     * orZero and orOne, so neither is passed as null.
     */
    private fun total(bag: Bag?) = PriceFormatter.getPriceBigDecimal(bag?.grandTotal?.amount.orZero(), bag?.grandTotal?.divisor.orOne())

    private fun currency(bag: Bag?) = bag?.grandTotal?.currency.orEmpty()

    /**
     * Promotion codes are comma-joined without spaces, e.g. A and B give "A,B"; no codes give an
     * empty string.
     */
    private fun coupon(bag: Bag?) = bag?.promotionCodes.orEmpty().joinToString(",")
}
