package com.obrario.sdk

import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.user.request.login.LoginApiVersion
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.bag.addtobag.AddToBagFactory
import com.obrario.wcs.bag.checkout.GetCheckoutFactory
import com.obrario.wcs.bag.getbag.GetBagFactory
import com.obrario.wcs.paymentmethods.addpaymentmethod.AddPaymentMethodFactory
import com.obrario.wcs.paymentmethods.updatepaymentmethod.UpdatePaymentMethodFactory
import com.obrario.wcs.shippingmethods.updateshippinginfo.UpdateShippingInfoFactory
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.login.LoginFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.Billing

class CheckoutTest {

    private val standIn = StandIn()

    @After
    fun stop() {
        // Billing's switch lives outside this instance, so it is reset before the server stops; if
        // paid were left true, a later checkout would succeed when it should be declined.
        Billing.setPaidForTests(false)
        standIn.close()
    }

    @Test
    fun declinedPaymentGoesToAccessDeniedAndAnAuthorisedOneTurnsTheBagIntoAnOrder() {
        // Signing in fills standIn.sessionStore, which every later factory is given; body()!!
        // fails the test at once if no body came back.
        LoginFactory(standIn.client<InternalUserClient>(), standIn.sessions, standIn.sessionStore, standIn.storeInfo, standIn.userSession)
            .createRequest("jane.doe@mail.example", "Secret123", emptyMap(), LoginApiVersion.V1).execute().body()!!
        val bagClient = standIn.client<InternalBagClient>()
        AddToBagFactory(bagClient, standIn.sessions, standIn.sessionStore, standIn.storeInfo).createRequest(listOf(BagTransactionItem("100100-BLK-S", 1)), emptyMap()).execute()
        // Shipping is set on the bag with gift options, and the response is kept because its
        // orderId is compared with the finished order later.
        val shipped = UpdateShippingInfoFactory(bagClient, standIn.sessions, standIn.sessionStore, standIn.storeInfo).createRequest().addressId("A1")
            .shippingMethodId("STANDARD").isGift(true).giftMessage("Happy birthday").execute().body()!!
        assertEquals("A1", shipped.shippingAddress!!.id)
        assertTrue(shipped.isGift)
        assertEquals("Happy birthday", shipped.giftMessage)
        val paid = AddPaymentMethodFactory(bagClient, standIn.sessions, standIn.sessionStore, standIn.storeInfo).createRequest(PaymentMethod.CREDIT_CARD, emptyMap())
            .gatewayTransactionToken("tok_jane_visa").execute().body()!!
        assertEquals(PaymentMethod.CREDIT_CARD, paid.paymentInstruction.single().paymentMethod)
        // One checkout factory serves both attempts, so only the billing switch differs between
        // them.
        val checkout = GetCheckoutFactory(bagClient, standIn.sessions, standIn.sessionStore, standIn.storeInfo)

        val calls = mutableListOf<String>()
        // Every branch but the expected one records its status code, so a wrong branch shows up in
        // the failed assertion together with the code.
        val other: (ApiError) -> Unit = { calls += "other ${it.statusCode}" }
        // The fourth handler is the one expected for a declined payment; every other slot gets the
        // shared recorder above.
        checkout.createRequest(false, emptyMap()).execute().errors()!!.handle(other, other, other, { calls += "declined" }, other, other, other, other,
            other, other, other, other, other, other, other, other, other, other, other, other, other, other, other, other, other, other, other,
            other, other, other, other, other, other)
        assertEquals(listOf("declined"), calls)
        // A declined checkout must leave the bag's items in place.
        assertTrue(GetBagFactory(bagClient, standIn.sessions, standIn.sessionStore, standIn.storeInfo).createRequest().execute().body()!!.hasItems)

        Billing.setPaidForTests(true)
        // With billing authorising, the same request now returns an order whose id is the bag's
        // orderId, and the bag reads as empty afterwards.
        val order = checkout.createRequest(false, emptyMap()).execute().body()!!
        assertEquals(shipped.orderId, order.orderId)
        assertFalse(GetBagFactory(bagClient, standIn.sessions, standIn.sessionStore, standIn.storeInfo).createRequest().execute().body()!!.hasItems)
    }

    @Test
    fun updatingThePaymentInstructionSendsTheTokenAndAnUnknownCardIsRefused() {
        LoginFactory(standIn.client<InternalUserClient>(), standIn.sessions, standIn.sessionStore, standIn.storeInfo, standIn.userSession)
            .createRequest("jane.doe@mail.example", "Secret123", emptyMap(), LoginApiVersion.V1).execute().body()!!
        val bagClient = standIn.client<InternalBagClient>()
        AddToBagFactory(bagClient, standIn.sessions, standIn.sessionStore, standIn.storeInfo).createRequest(listOf(BagTransactionItem("100100-BLK-S", 1)), emptyMap()).execute()
        val update = UpdatePaymentMethodFactory(bagClient, standIn.sessions, standIn.sessionStore, standIn.storeInfo)

        // The token and billing address set through the builder must come back in the response.
        val paid = update.createRequest(PaymentMethod.CREDIT_CARD).token("tok_jane_visa").billingAddressId("A1").execute().body()!!
        assertEquals(PaymentMethod.CREDIT_CARD, paid.paymentInstruction.single().paymentMethod)
        assertEquals("A1", paid.billingAddress!!.id)

        // A token the stub does not know gets no body, only errors.
        val refused = update.createRequest(PaymentMethod.CREDIT_CARD).token("tok_nobody").execute()
        assertEquals(null, refused.body())
        val statuses = mutableListOf<Int>()
        // The first handler receives the error itself while the second only adds -1, so the
        // expected list proves the first one ran, with a 404.
        refused.errors()!!.handle({ statuses += it.statusCode }, { statuses += -1 })
        assertEquals(listOf(404), statuses)
    }
}
