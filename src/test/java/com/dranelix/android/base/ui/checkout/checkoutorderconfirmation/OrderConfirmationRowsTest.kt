/*
 * Checks the order-confirmation row factories against small hand-built inputs. Each factory is
 * built with its mapper and fed one kind of input: payment instructions, contact details, a
 * registration status or a bag. Its result is then checked for null or for the fields its rows
 * carry. The two tests build their own factories and share no state.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item.CheckoutOrderConfirmationBillingFactory
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item.CheckoutOrderConfirmationBillingModelMapper
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item.CheckoutOrderConfirmationContactFactory
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item.CheckoutOrderConfirmationContactModelMapper
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item.CheckoutOrderConfirmationOrderItemFactory
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item.CheckoutOrderConfirmationOrderItemModelMapper
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item.CheckoutOrderConfirmationRegisterFactory
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item.CheckoutOrderConfirmationShipmentsFactory
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationOrderItem
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.TaxType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Locale

class OrderConfirmationRowsTest {

    @Test
    fun optionalRowsAppearOnlyWithWhatTheyShow() {
        // The billing row is null whenever no instruction carries a billing address. The three
        // cases are a null list, an instruction with no address, and one with an empty Address;
        // the empty Address is already enough to get a row.
        val billing = CheckoutOrderConfirmationBillingFactory(CheckoutOrderConfirmationBillingModelMapper())
        assertNull(billing.create(null))
        assertNull(billing.create(listOf(PaymentInstruction())))
        assertNotNull(billing.create(listOf(PaymentInstruction(billingAddress = Address()))))

        val contact = CheckoutOrderConfirmationContactFactory(CheckoutOrderConfirmationContactModelMapper())
        // The contact row needs both values: a missing phone gives null, and so does an empty
        // e-mail string with a phone present.
        assertNull(contact.create("care@shop.example", null))
        assertNull(contact.create("", "0123"))
        assertNotNull(contact.create("care@shop.example", "0123"))

        val register = CheckoutOrderConfirmationRegisterFactory()
        // A REGISTERED status hides the register row, and a GUEST status shows it carrying the
        // e-mail. A null status with a null e-mail still gives a row.
        assertNull(register.create("REGISTERED", "me@shop.example"))
        assertEquals("me@shop.example", register.create("GUEST", "me@shop.example")?.email)
        assertNotNull(register.create(null, null))
    }

    @Test
    fun eachOrderLineIsARowWithTheBagsTaxTypeAndLocale() {
        val shipments = CheckoutOrderConfirmationShipmentsFactory(
            CheckoutOrderConfirmationOrderItemFactory(CheckoutOrderConfirmationOrderItemModelMapper())
        )
        val bag = Bag(orderItems = listOf(OrderItem(orderItemId = "1"), OrderItem(orderItemId = "2")), taxType = TaxType.DDU)

        // Each row is cast to the order item row type, so a row of any other type throws
        // ClassCastException and fails the test.
        val rows = shipments.create(bag, "GB", "en").map { it as CheckoutOrderConfirmationOrderItem }

        assertEquals(listOf("1", "2"), rows.map { it.orderItem.orderItemId })
        assertEquals(setOf(TaxType.DDU), rows.map { it.taxType }.toSet())
        // The locale takes the language argument first and the country second, so "GB" and "en"
        // give Locale("en", "GB").
        assertEquals(Locale("en", "GB"), rows.first().locale)
        // A null bag gives an empty list, not null.
        assertEquals(emptyList<Any>(), shipments.create(null, "GB", "en"))
    }
}
