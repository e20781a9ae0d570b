/*
 * Adds or subtracts two nullable Amount values into a new Amount. A null amount counts as zero.
 * Currency and divisor come from the first Amount, else from the second.
 */
@file:JvmName("AmountExtensions")

package com.dranelix.android.base.utils.extensions

import com.obrario.sdk.account.order.model.Amount

fun add(amount: Amount?, amount2: Amount?): Amount {
    val currency = amount?.currency ?: amount2?.currency ?: ""
    // If both are null the divisor is 1: add(null, null) gives amount 0, divisor 1 and an empty
    // currency.
    val divisor = amount?.divisor ?: amount2?.divisor.orOne()
    return Amount(
            currency = currency,
            amount = amount?.amount.orZero() + amount2?.amount.orZero(),
            divisor = divisor
    )
}

/**
 * Same fallbacks as add: subtract(null, b) with b at 500 gives -500 in b's currency.
 */
fun subtract(amount: Amount?, amount2: Amount?): Amount {
    val currency = amount?.currency ?: amount2?.currency ?: ""
    val divisor = amount?.divisor ?: amount2?.divisor.orOne()
    return Amount(
            currency = currency,
            amount = amount?.amount.orZero() - amount2?.amount.orZero(),
            divisor = divisor
    )
}
