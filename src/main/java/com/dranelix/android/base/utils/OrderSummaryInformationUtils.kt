package com.dranelix.android.base.utils

import com.obrario.sdk.account.order.model.Amount

/** Figures of the order summary. */
object OrderSummaryInformationUtils {

    /**
     * What is left to pay: the grand total less the store credit used (in the total's units), never
     * below zero; the grand total as it is without store credit.
     */
    fun getGrandTotal(grandTotal: Amount?, storeCredit: Amount?): Amount? {
        if (grandTotal == null || storeCredit == null) return grandTotal
        val credit = if (storeCredit.divisor == grandTotal.divisor || storeCredit.divisor == 0) storeCredit.amount
        else (storeCredit.amount.toLong() * grandTotal.divisor / storeCredit.divisor).toInt()
        return grandTotal.copy(amount = (grandTotal.amount - credit).coerceAtLeast(0))
    }
}
