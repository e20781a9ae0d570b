package com.dranelix.domain.bag.extensions

import com.dranelix.android.base.utils.extensions.getBillingAddress
import com.dranelix.android.base.utils.extensions.getPaymentInstruction
import com.dranelix.android.base.utils.extensions.getShippingAddress
import com.dranelix.android.base.utils.extensions.requiresReturnUrl
import com.dranelix.android.base.utils.extensions.shippingMethodsAvailable
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.bag.model.RemovedItem

private const val PAYMENT_METHOD = "paymentMethod"

/** The payment instruction checkout works with, or null for no bag or no instruction. */
val Bag?.paymentInstruction: PaymentInstruction? get() = getPaymentInstruction()

/** The bag's billing address, or null. */
val Bag?.billingAddress: Address? get() = getBillingAddress()

/** The bag's shipping address, or null. */
val Bag?.shippingAddress: Address? get() = getShippingAddress()

/** Whether the bag holds items; no bag holds none. */
fun Bag?.hasItems(): Boolean = this?.hasItems == true

/** Whether the back end took items out of the bag (out of stock, no longer sold). */
fun Bag?.hasRemovedItems(): Boolean = !this?.removedItems.isNullOrEmpty()

/** The items the back end took out of the bag; none for no bag. */
fun Bag?.getRemovedItems(): List<RemovedItem> = this?.removedItems.orEmpty()

/** How many pieces the bag holds (the count the bag badge shows). */
fun Bag?.getItemTotalCount(): Int = this?.orderQuantity ?: 0

/** Whether none of the shipping methods of the bag's items can be used. */
fun Bag?.hasNoShippingMethodsAvailable(): Boolean = !shippingMethodsAvailable()

/** The store credit the bag is paid with in part, or null when none is used. */
fun Bag?.getStoreCredit(): PaymentInstruction? =
        this?.paymentInstruction?.firstOrNull { it.paymentMethod == PaymentMethod.STORE_CREDIT }

/** The metadata the order is placed with: the bag's payment method, none without one. */
fun getPaymentMethodHeader(bag: Bag?): Map<String, String>? =
        bag.paymentInstruction?.paymentMethod?.takeIf { it != PaymentMethod.UNKNOWN }?.let { mapOf(PAYMENT_METHOD to it.method) }

/** Whether the payment method needs the app's return and cancel URLs sent before paying. */
fun Bag?.requiresRedirectUrls(): Boolean = requiresReturnUrl()

/** Whether PayPal is among the payment methods the bag can be paid with. */
fun Bag?.isPayPalSupported(): Boolean =
        this?.paymentInformation?.any { PaymentMethodExtensions.isPayPal(it.paymentMethod) } == true

fun PaymentMethod?.isPayPal(): Boolean = PaymentMethodExtensions.isPayPal(this)

fun PaymentMethod?.isCreditCard(): Boolean = PaymentMethodExtensions.isCreditCard(this)

/** Whether any of the items comes from a reservation. */
fun List<BagTransactionItem>.hasReservations(): Boolean = any { it.hasReservation() }

/** Whether the item comes from a reservation. */
fun BagTransactionItem.hasReservation(): Boolean = !reservationId.isNullOrEmpty()
