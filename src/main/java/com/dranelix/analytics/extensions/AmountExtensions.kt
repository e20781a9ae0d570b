package com.dranelix.analytics.extensions

import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.TaxType
import com.dranelix.android.base.utils.extensions.add as addAmounts
import com.dranelix.android.base.utils.extensions.subtract as subtractAmounts

/** The bag's amounts summed for the transaction figures, as the app's amount helpers sum them. */
fun Amount?.add(other: Amount?): Amount = addAmounts(this, other)

fun Amount?.subtract(other: Amount?): Amount = subtractAmounts(this, other)

/** The part of the bag paid with store credit; null when none is. */
fun Bag.storeCreditAmountOrNull(): Amount? =
    paymentInstruction.firstOrNull { it.paymentMethod == PaymentMethod.STORE_CREDIT }?.amount

/**
 * The shipping billed within the duties: a DDP bag's totalDdp holds its shipping charge (the duty
 * fee is totalDdp less that charge); null for every other tax type.
 */
fun Bag.getShippingTax(): Amount? =
    if (taxType == TaxType.DDP) totalShippingChargeWithAdjustment else null
