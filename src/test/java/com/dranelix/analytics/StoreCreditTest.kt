/*
 * Checks that storeCreditAmountOrNull returns the amount of the bag's store credit payment
 * instruction, and null for a bag that has none.
 */
package com.dranelix.analytics

import com.dranelix.analytics.extensions.storeCreditAmountOrNull
import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The gift card figure of the tag manager's transaction block. */
class StoreCreditTest {

    @Test
    fun storeCreditIsThePartOfTheBagPaidWithStoreCredit() {
        val storeCredit = Amount("GBP", 100, 2500)
        // A card instruction of 9000 sits beside a store credit one of 2500. The expected result
        // is the store credit Amount itself, not a total.
        val bag = Bag(paymentInstruction = listOf(
            PaymentInstruction(paymentMethod = PaymentMethod.CREDIT_CARD, amount = Amount("GBP", 100, 9000)),
            PaymentInstruction(paymentMethod = PaymentMethod.STORE_CREDIT, amount = storeCredit),
        ))
        assertEquals(storeCredit, bag.storeCreditAmountOrNull())
        // A bag built with defaults has no store credit instruction, so the result is null.
        assertNull(Bag().storeCreditAmountOrNull())
    }
}
