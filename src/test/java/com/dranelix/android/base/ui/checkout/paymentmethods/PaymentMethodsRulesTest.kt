/*
 * Tests how the payment methods screen builds and updates its rows. PaymentMethodsFactory turns
 * the bag's accepted payment methods and the wallet's saved cards into card rows and other-method
 * rows. It then marks a selection and a billing agreement choice on those rows. The
 * getSelectedPaymentOptionFromBag extension turns the bag's payment instruction into the option
 * selected first. The factory and the two wallet cards are fields reused by every test.
 */
package com.dranelix.android.base.ui.checkout.paymentmethods

import com.dranelix.android.base.ui.checkout.paymentmethods.item.PaymentMethodsFactory
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentMethodsCardItem
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentMethodsOtherItem
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOption
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionCard
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionPayPal
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionPayPalBillingAgreement
import com.dranelix.android.base.utils.extensions.getSelectedPaymentOptionFromBag
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.account.order.model.ProtocolData
import com.obrario.sdk.bag.model.PaymentInformation
import com.obrario.wcs.wallet.model.WalletItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentMethodsRulesTest {

    private val factory = PaymentMethodsFactory()
    /**
     * The two cards differ only by token, which is what the selection matches on.
     */
    private val visa = WalletItem(cardToken = "visa-token")
    private val amex = WalletItem(cardToken = "amex-token")

    @Test
    fun savedCardsAreOfferedOnlyWhenTheBagTakesCards() {
        // The last two arguments are null here; the fourth is the selected option, as the
        // selection test shows.
        val withCards = factory.create(
            listOf(PaymentInformation(PaymentMethod.CREDIT_CARD), PaymentInformation(PaymentMethod.COD)),
            listOf(visa, amex), null, null
        )
        // Saved cards come first, one row per card in wallet order, then one row for each non-card
        // method. The CREDIT_CARD entry itself adds no row.
        assertEquals(listOf(PaymentMethodsCardItem::class, PaymentMethodsCardItem::class, PaymentMethodsOtherItem::class), withCards.map { it::class })

        // Without CREDIT_CARD among the bag's methods the saved card is dropped, leaving only the
        // COD row.
        val withoutCards = factory.create(listOf(PaymentInformation(PaymentMethod.COD)), listOf(visa), null, null)
        assertEquals(listOf(PaymentOption(PaymentMethod.COD)), withoutCards.map { it.paymentOption })
    }

    @Test
    fun selectionMatchesCardsByTokenAndOtherMethodsByMethod() {
        val items = factory.create(
            listOf(PaymentInformation(PaymentMethod.CREDIT_CARD), PaymentInformation(PaymentMethod.PAYPAL)),
            listOf(visa, amex), null, PaymentOptionCard(amex)
        )
        // The rows are visa, amex and PayPal, and selecting the amex card marks only the second
        // row.
        assertEquals(listOf(false, true, false), items.map { it.isSelected })

        // Picking PayPal moves the selection, clearing the card row selected before.
        val payPalPicked = factory.applySelectedPaymentOption(items, PaymentOptionPayPal())
        assertEquals(listOf(false, false, true), payPalPicked.map { it.isSelected })

        // Turning the billing agreement on sets saveBillingAgreementPayment on the PayPal row's
        // option.
        val saved = factory.applySaveBillingAgreement(payPalPicked, true)
        assertEquals(PaymentOptionPayPal(saveBillingAgreementPayment = true), saved.last().paymentOption)
    }

    @Test
    fun theBagsInstructionGivesTheOptionFirstSelected() {
        // A null instruction and an UNKNOWN method both give no preselected option.
        assertNull(null.getSelectedPaymentOptionFromBag())
        assertNull(PaymentInstruction(paymentMethod = PaymentMethod.UNKNOWN).getSelectedPaymentOptionFromBag())
        assertEquals(PaymentOptionCard(visa), PaymentInstruction(paymentMethod = PaymentMethod.CREDIT_CARD, creditCardDetails = visa).getSelectedPaymentOptionFromBag())
        // A PayPal instruction with billingAgreement protocol data gives the billing-agreement
        // option holding that value; without the data, it gives the plain PayPal option.
        assertEquals(
            PaymentOptionPayPalBillingAgreement("B-123"),
            PaymentInstruction(paymentMethod = PaymentMethod.PAYPAL, protocolData = listOf(ProtocolData("billingAgreement", "B-123"))).getSelectedPaymentOptionFromBag()
        )
        assertTrue(PaymentInstruction(paymentMethod = PaymentMethod.PAYPAL).getSelectedPaymentOptionFromBag() is PaymentOptionPayPal)
        // Other methods map to a plain PaymentOption of the same method.
        assertEquals(PaymentOption(PaymentMethod.WIRE_TRANSFER), PaymentInstruction(paymentMethod = PaymentMethod.WIRE_TRANSFER).getSelectedPaymentOptionFromBag())
    }
}
