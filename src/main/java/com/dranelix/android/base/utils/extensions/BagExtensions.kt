/*
 * Reads payment, card-type, address, shipping and hazard facts out of a possibly null Bag, mostly
 * from its first order item or its payment instruction list. Several payment getters share one
 * selection rule: when the bag requires payment, they use the first instruction that is an
 * alternative method or a credit card with a token; otherwise they take the first instruction as
 * it is. Card-type detection first narrows a PaymentInformation's card types through
 * getUsableCardTypes, then returns the first type whose regex matches the number. The enabled
 * checks build on each other: payment and packaging need a shipping method id plus
 * isShippingMethodEnabled, which needs a shipping address and an available method.
 */
@file:JvmName("BagExtensions")

package com.dranelix.android.base.utils.extensions

import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.dranelix.android.base.utils.ListUtils
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.CardType
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.PackagingOptionType
import com.obrario.sdk.bag.model.PaymentInformation
import com.obrario.sdk.shippingdetails.model.ShippingMethod
import com.obrario.wcs.wallet.model.WalletItem

/**
 * Order message code looked for by isSelectedShipDateInvalid.
 */
private const val INVALID_REQUESTED_DATE = "INVALID_REQUESTED_DATE"
/**
 * Protocol data name checked by hasReturnUrl; its value must also be non-empty to count.
 */
private const val RETURN_URL = "returnUrl"
/**
 * The CVV counts as entered only when one protocol entry has this name and exactly the string
 * value below.
 */
private const val CVV_ENTERED = "cc_cvv_entered"
private const val CVV_ENTERED_VALUE = "true"

// When payment is required, picks the first alternative payment or a credit card that has a token
fun Bag?.getPaymentInstruction(): PaymentInstruction? {
    return ListUtils.doIfNotEmpty(this?.paymentInstruction) {
        when {
            // The receiver is nullable, so it must be checked again inside the lambda. When no
            // payment is required, the first instruction is returned even if it has no token.
            this != null && paymentRequired -> {
                val alternativePaymentMethods = listOf(PaymentMethod.PAYPAL, PaymentMethod.PAYPAL_EXPRESS,
                    PaymentMethod.ALIPAY, PaymentMethod.PAYEASE, PaymentMethod.PAYEASE_INTERNATIONAL,
                    PaymentMethod.COD, PaymentMethod.WIRE_TRANSFER)
                // Example: [CREDIT_CARD without token, PAYPAL] yields the PayPal instruction,
                // while [CREDIT_CARD without token] alone yields null.
                it.firstOrNull { paymentInstruction -> alternativePaymentMethods.contains(paymentInstruction.paymentMethod)
                    || (paymentInstruction.paymentMethod == PaymentMethod.CREDIT_CARD && paymentInstruction.creditCardDetails?.cardToken != null) }
            }
            else -> it.first()
        }
    }
}

val Bag?.shippingMethod: ShippingMethod?
    get() {
        // Matches the first order item's shipping method id against that same item's method list,
        // and gives null when no method has that id.
        val shippingMethodId = getShippingMethodId()
        return getShippingMethods().firstOrNull { it.id == shippingMethodId }
    }

fun Bag?.getWalletItem(): WalletItem? {
    return ListUtils.doIfNotEmpty(this?.paymentInstruction) {
        when {
            // With payment required, only a credit card instruction that has details is used, with
            // or without a token, unlike getPaymentInstruction. Otherwise the first instruction's
            // details are returned, which may be null.
            this != null && paymentRequired -> it.firstOrNull { paymentInstruction -> paymentInstruction.paymentMethod == PaymentMethod.CREDIT_CARD && paymentInstruction.creditCardDetails != null }?.creditCardDetails
            else -> it.first().creditCardDetails
        }
    }
}

/**
 * This version reads paymentInformation directly, so the Bag must be non-null; getCardTypeFromBag
 * runs the same search null-safely.
 */
val Bag.creditCardPaymentInformation: PaymentInformation?
    get() = paymentInformation.firstOrNull { it.paymentMethod == PaymentMethod.CREDIT_CARD }

val List<PaymentInformation>.creditCardPaymentInformation: PaymentInformation?
    get() = firstOrNull { it.paymentMethod == PaymentMethod.CREDIT_CARD }

fun List<CardType>.getCardTypeFromNumber(cardNumber: String): CardType? {
    // List order decides the winner. containsMatchIn needs the regex to match only part of the
    // number, and types without a regex never match. A regex string that cannot compile throws
    // when it is reached.
    return firstOrNull { cardType ->
        cardType.typeRegex?.toRegex()?.containsMatchIn(cardNumber).orFalse()
    }
}

/**
 * Visa, Mastercard, Amex and Maestro come first, so they win over other types whose regex also
 * matches. Other types are added only when their regex differs from that of every one of those types. If
 * there are none of those four, every type is added.
 */
fun PaymentInformation.getUsableCardTypes(): List<CardType> {
    // The four main types are never added twice, since each shares its own regex in the first
    // list. Example: with [X, VISA], X is dropped if its regex equals VISA's and appended after
    // VISA otherwise. Two other types that share a regex are both kept, because they are compared
    // only with the main types.
    return cardTypes.filter { cardType -> PaymentType.from(cardType.type) in listOf(PaymentType.VISA, PaymentType.MASTERCARD, PaymentType.AMERICAN_EXPRESS, PaymentType.MAESTRO) }
        .let { filteredCardTypes -> filteredCardTypes + cardTypes.filter { filteredCardTypes.isDistinctCardType(it) } }
}

fun PaymentInformation?.getCardTypeFromPaymentMethod(cardNumber: String): String {
    // Gives an empty string when the receiver is null or no usable type matches the number.
    return this?.getUsableCardTypes()?.getCardTypeFromNumber(cardNumber)?.type.orEmpty()
}

fun Bag?.getCardTypeFromBag(cardNumber: String): String {
    // Same lookup as getCardTypeFromPaymentMethod, applied to the bag's first credit card payment
    // information.
    return this?.paymentInformation?.firstOrNull { it.paymentMethod == PaymentMethod.CREDIT_CARD }
        ?.getUsableCardTypes()?.getCardTypeFromNumber(cardNumber)?.type.orEmpty()
}

/**
 * Keeps only the four types that getUsableCardTypes puts first, in list order.
 */
val List<CardType>.parentCardTypes: List<CardType>
    get() = filter { PaymentType.from(it.type) in listOf(PaymentType.VISA, PaymentType.MASTERCARD, PaymentType.AMERICAN_EXPRESS, PaymentType.MAESTRO) }

// True when no card type in the list has the same regex as the given card type
fun List<CardType>.isDistinctCardType(cardType: CardType): Boolean {
    // Two types whose regexes are both null count as equal here.
    return none { filteredCardType -> filteredCardType.typeRegex == cardType.typeRegex }
}

fun Bag?.getSignatureRequired(): Boolean? {
    // Only the first order item is read; any other items are ignored.
    return ListUtils.doIfNotEmpty(this?.orderItems) { it.first().signatureRequired }
}

fun Bag?.getBillingAddress(): Address? {
    // Comes from the first payment instruction, not from the instruction that
    // getPaymentInstruction would choose.
    return ListUtils.doIfNotEmpty(this?.paymentInstruction) { it.first().billingAddress }
}

fun Bag?.getShippingAddress(): Address? {
    return ListUtils.doIfNotEmpty(this?.orderItems) { it.first().shippingAddress }
}

fun Bag?.getShippingMethodId(): String? {
    return ListUtils.doIfNotEmpty(this?.orderItems) { it.first().shippingMethodId }
}

fun Bag?.cvvEntered(): Boolean {
    return getPaymentInstruction()?.let {
        // Because the instruction comes from getPaymentInstruction, a bag that requires payment
        // and holds only an untokenized card reports false.
        val isCreditCate = it.paymentMethod == PaymentMethod.CREDIT_CARD
        isCreditCate && it.protocolData.any { protocolData ->
            protocolData.name == CVV_ENTERED && protocolData.value == CVV_ENTERED_VALUE
        }
    }.orFalse()
}

fun Bag?.getOrderItem(): OrderItem? {
    // Unlike the doIfNotEmpty getters, firstOrNull handles an empty list itself by giving null.
    return this?.orderItems?.firstOrNull()
}

fun Bag?.getShippingMethods(): List<ShippingMethod> {
    // Returns an empty list rather than null, so shippingMethod can search the result directly.
    return ListUtils.doIfNotEmpty(this?.orderItems) { it.first().shippingMethods }.orEmpty()
}

/** The bag's chosen shipping method. */
@JvmName("chosenShippingMethod")
fun Bag?.getShippingMethod(): ShippingMethod? = this?.shippingMethod

fun Bag?.shippingMethodsAvailable(): Boolean {
    // True when at least one method of the first order item is marked available.
    return getOrderItem()?.shippingMethods?.any { shippingMethod -> shippingMethod.available }.orFalse()
}

fun Bag?.getPaymentDescription(): String? {
    return ListUtils.doIfNotEmpty(this?.paymentInstruction) { paymentInstructions ->
        when {
            this != null && paymentRequired -> {
                val alternativePaymentMethods = listOf(PaymentMethod.PAYPAL, PaymentMethod.PAYPAL_EXPRESS,
                    PaymentMethod.ALIPAY, PaymentMethod.PAYEASE, PaymentMethod.PAYEASE_INTERNATIONAL,
                    PaymentMethod.COD, PaymentMethod.WIRE_TRANSFER)
                // Picks the instruction by the same rule as getPaymentInstruction and returns its
                // description.
                paymentInstructions.firstOrNull { paymentInstruction -> alternativePaymentMethods.contains(paymentInstruction.paymentMethod)
                    || (paymentInstruction.paymentMethod == PaymentMethod.CREDIT_CARD && paymentInstruction.creditCardDetails?.cardToken != null) }?.description
            }
            else -> paymentInstructions.first().description
        }
    }
}

fun Bag?.getCardToken(): String? {
    return ListUtils.doIfNotEmpty(this?.paymentInstruction) {
        when {
            // Takes the first tokenized card even when an alternative method comes before it. For
            // [PAYPAL, tokenized CREDIT_CARD] this returns the card's token, while
            // getPaymentInstruction returns PayPal.
            this != null && paymentRequired -> it.firstOrNull { paymentInstruction -> paymentInstruction.paymentMethod == PaymentMethod.CREDIT_CARD && paymentInstruction.creditCardDetails?.cardToken != null }?.creditCardDetails?.cardToken
            else -> it.first().creditCardDetails?.cardToken
        }
    }
}

fun Bag?.hasStoreCredit(): Boolean {
    // Checks every instruction, not only the selected one.
    return this?.paymentInstruction?.any { paymentInstruction -> paymentInstruction.paymentMethod == PaymentMethod.STORE_CREDIT }.orFalse()
}

fun PaymentInstruction?.hasReturnUrl(): Boolean {
    // A null instruction gives no return URL.
    return this?.protocolData
        ?.any { protocolData -> protocolData.name == RETURN_URL && protocolData.value.isNotNullOrEmpty() }.orFalse()
}

fun Bag?.isSelectedShipDateInvalid(): Boolean =
    this?.orderMessages?.any { orderMessage -> orderMessage.code == INVALID_REQUESTED_DATE }.orFalse()

fun Bag?.getPaymentMethod(): PaymentMethod {
    return ListUtils.doIfNotEmpty(this?.paymentInstruction) {
        when {
            this != null && paymentRequired -> {
                val alternativePaymentMethods = listOf(PaymentMethod.PAYPAL, PaymentMethod.PAYPAL_EXPRESS,
                    PaymentMethod.ALIPAY, PaymentMethod.PAYEASE, PaymentMethod.PAYEASE_INTERNATIONAL,
                    PaymentMethod.COD, PaymentMethod.WIRE_TRANSFER)
                // UNKNOWN covers the case where payment is required and no instruction qualifies.
                // The outer elvis covers the case where doIfNotEmpty gives null.
                it.firstOrNull { paymentInstruction -> alternativePaymentMethods.contains(paymentInstruction.paymentMethod)
                    || (paymentInstruction.paymentMethod == PaymentMethod.CREDIT_CARD && paymentInstruction.creditCardDetails?.cardToken != null) }?.paymentMethod
                    ?: PaymentMethod.UNKNOWN
            }
            else -> it.first().paymentMethod
        }
    } ?: PaymentMethod.UNKNOWN
}

fun Bag?.getPaymentMethodOrUnknown(): PaymentMethod {
    // Delegates as it is; getPaymentMethod already returns a non-null value.
    return getPaymentMethod()
}

fun Bag?.getPackagingOption(): PackagingOptionType? {
    return this?.packagingOptionType
}

fun Bag?.isPackagingAndGiftOptionsEnabled(): Boolean =
    ListUtils.doIfNotEmpty(this?.orderItems) { it.first().shippingMethodId != null }.orFalse() && isShippingMethodEnabled()

fun Bag?.isPaymentMethodEnabled(): Boolean =
    ListUtils.doIfNotEmpty(this?.orderItems) { it.first().shippingMethodId != null }.orFalse() && isShippingMethodEnabled()

/**
 * Any method other than credit card counts as selected, except an unknown method while a credit
 * card instruction is present. A credit card counts only once it has a token.
 */
fun Bag?.isPaymentMethodSelected(): Boolean =
    (getPaymentMethod().let { method ->
        method.method != PaymentMethod.CREDIT_CARD.method && (method != PaymentMethod.UNKNOWN
            || (this?.paymentInstruction?.none { it.paymentMethod == PaymentMethod.CREDIT_CARD } ?: true))
    } || getCardToken() != null).orFalse()

fun Bag?.isShippingMethodEnabled(): Boolean =
    ListUtils.doIfNotEmpty(this?.orderItems) { it.first().shippingAddress != null }.orFalse() && shippingMethodsAvailable()

fun Bag?.someItemsHazardous(): Boolean {
    return this?.orderItems?.any { orderItem ->
        val colour = orderItem.productDetails?.colours?.firstOrNull()
        // An item counts as hazardous when its first colour or that colour's first SKU is flagged.
        // Later colours and SKUs are not checked.
        colour.isHazmat() || colour?.skus?.firstOrNull().isHazmat()
    }.orFalse()
}

fun Bag?.allItemsHazardous(): Boolean {
    // all is true for an empty item list, so a bag with no items counts as all hazardous. A null
    // bag or list falls through to orFalse instead.
    return this?.orderItems?.all { orderItem ->
        val colour = orderItem.productDetails?.colours?.firstOrNull()
        colour.isHazmat() || colour?.skus?.firstOrNull().isHazmat()
    }.orFalse()
}

fun Bag?.requiresReturnUrl(): Boolean {
    // Only card and PayPal instructions that lack a non-empty returnUrl need one. When
    // getPaymentInstruction gives null, the check falls through to orFalse.
    return getPaymentInstruction()?.let { paymentInstruction ->
        paymentInstruction.paymentMethod in listOf(PaymentMethod.CREDIT_CARD, PaymentMethod.PAYPAL, PaymentMethod.PAYPAL_EXPRESS) && !paymentInstruction.hasReturnUrl()
    }.orFalse()
}
