/*
 * Checks PaymentType's two lookups. cardType picks a brand from a card number's leading digits,
 * and a number too short for its brand gives UNKNOWN. from maps a name regardless of case, and
 * null or unlisted names give UNKNOWN. One check covers the icon lookup for a name.
 */
package com.dranelix.android.base.ui.model.pojo

import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentTypeTest {

    @Test
    fun cardNumbersAreToldApartByTheirPrefix() {
        assertEquals(PaymentType.VISA, PaymentType.cardType("4111111111111111"))
        assertEquals(PaymentType.MASTERCARD, PaymentType.cardType("5500000000000004"))
        assertEquals(PaymentType.AMERICAN_EXPRESS, PaymentType.cardType("378282246310005"))
        // Both JCB and American Express numbers start with 3, so the second digit (5 against 7)
        // tells them apart.
        assertEquals(PaymentType.JCB, PaymentType.cardType("3530111333300000"))
        // Too short to be a Visa number, and no other brand starts with 4.
        assertEquals(PaymentType.UNKNOWN, PaymentType.cardType("411111"))
    }

    @Test
    fun namesAreReadIgnoringCaseAndUnknownNamesGiveUnknown() {
        assertEquals(PaymentType.VISA, PaymentType.from("visa"))
        assertEquals(PaymentType.AMERICAN_EXPRESS, PaymentType.from("AMERICANEXPRESS"))
        assertEquals(PaymentType.UNKNOWN, PaymentType.from("Bitcoin"))
        assertEquals(PaymentType.UNKNOWN, PaymentType.from(null))
        // The icon lookup for "Cod" gives the platform's transparent colour resource.
        assertEquals(android.R.color.transparent, PaymentType.getPaymentTypeIcon("Cod"))
    }
}
