/*
 * Checks two things. OrderSummaryInformationUtils.getGrandTotal takes store credit off an order
 * total. AddressExtensions rules decide which shipping and billing addresses fit a country.
 */
package com.dranelix.domain.checkout

import com.dranelix.android.base.utils.OrderSummaryInformationUtils
import com.dranelix.domain.account.addressbook.extensions.AddressExtensions
import com.dranelix.domain.account.addressbook.extensions.getValidBillingAddresses
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.Amount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Checkout's rules: what is left to pay after store credit, and which addresses may be used. */
class CheckoutTotalAndAddressesTest {

    /**
     * 10_000 at divisor 100 is 100.00 GBP.
     */
    private val total = Amount(currency = "GBP", divisor = 100, amount = 10_000)

    @Test
    fun storeCreditIsTakenOffTheTotalInTheTotalsUnitsAndNeverBelowZero() {
        // Credit of 2_500 at the same divisor leaves 10_000 − 2_500 = 7_500.
        assertEquals(7_500, OrderSummaryInformationUtils.getGrandTotal(total, Amount("GBP", 100, 2_500))?.amount)
        // Credit at divisor 10 is rescaled to the total's divisor: 100 / 10 is 10.00, which is
        // 1_000 at divisor 100, leaving 9_000.
        assertEquals(9_000, OrderSummaryInformationUtils.getGrandTotal(total, Amount("GBP", 10, 100))?.amount)
        // Credit larger than the total clamps the result to 0.
        assertEquals(0, OrderSummaryInformationUtils.getGrandTotal(total, Amount("GBP", 100, 20_000))?.amount)
        // No credit returns the total unchanged; a null total gives null.
        assertEquals(total, OrderSummaryInformationUtils.getGrandTotal(total, null))
        assertNull(OrderSummaryInformationUtils.getGrandTotal(null, Amount("GBP", 100, 1)))
    }

    @Test
    fun onlyAddressesInTheShippingCountryAreValid() {
        val gb = Address(id = "1", country = "GB")
        val fr = Address(id = "2", country = "FR")
        // Countries compare ignoring case: "gb" matches the GB address.
        assertEquals(listOf(gb), AddressExtensions.getValidShippingAddresses(listOf(gb, fr), "gb"))
        assertTrue(AddressExtensions.isCurrentAddressInvalid(fr, "GB"))
        // With no shipping country, every address counts as invalid.
        assertTrue(AddressExtensions.isCurrentAddressInvalid(gb, null))
        // Billing addresses are limited to a country only when the payment method asks for it.
        assertEquals(listOf(gb, fr), listOf(gb, fr).getValidBillingAddresses(null))
        assertEquals(listOf(fr), listOf(gb, fr).getValidBillingAddresses("FR"))
    }
}
