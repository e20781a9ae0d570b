/*
 * Assembles the ordered list of rows for the order confirmation screen from a completed checkout.
 * Each section is first built by its own factory, all up front, from the bag, the user and the
 * extra arguments. The list is then filled in a fixed order: info, NPS, considered packaging,
 * shipment items, shipping address, billing, order summary, register, contact and sustainability
 * items. Only the info row is added unconditionally. Any other section whose factory returns null,
 * or an empty list, is skipped. The order of the add calls sets the list order, not the order in
 * which the factories run.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationListItem
import com.dranelix.android.base.utils.ConfigurationMessage
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.domain.bag.extensions.getOrderItem
import com.dranelix.domain.bag.extensions.getShippingAddress
import com.dranelix.domain.bag.extensions.getShippingEmail
import com.dranelix.domain.bag.extensions.getShippingMethod
import com.dranelix.domain.checkout.model.SustainabilityItem
import com.obrario.sdk.bag.model.Checkout
import com.obrario.wcs.user.model.User

class CheckoutOrderConfirmationFactory(private val checkoutOrderConfirmationBillingFactory: CheckoutOrderConfirmationBillingFactory,
                                       private val checkoutOrderConfirmationConsideredPackagingFactory: CheckoutOrderConfirmationConsideredPackagingFactory,
                                       private val checkoutOrderConfirmationContactFactory: CheckoutOrderConfirmationContactFactory,
                                       private val checkoutOrderConfirmationInfoFactory: CheckoutOrderConfirmationInfoFactory,
                                       private val checkoutOrderConfirmationOrderItemsFactory: CheckoutOrderConfirmationShipmentsFactory,
                                       private val checkoutOrderConfirmationOrderSummaryFactory: CheckoutOrderConfirmationOrderSummaryFactory,
                                       private val checkoutOrderConfirmationRegisterFactory: CheckoutOrderConfirmationRegisterFactory,
                                       private val checkoutOrderConfirmationShippingAddressFactory: CheckoutOrderConfirmationShippingAddressFactory,
                                       private val checkoutOrderConfirmationSustainabilityItemFactory: CheckoutOrderConfirmationSustainabilityItemFactory,
                                       private val checkoutOrderConfirmationNpsFactory: CheckoutOrderConfirmationNpsFactory) {

    /**
     * contactEmail, contactName, user and sustainabilityItems default to null.
     * lastEmailUsedToSignIn and configurationMessage have no default, so every caller must pass
     * them, even as null.
     */
    fun create(checkout: Checkout,
               isUserEnrollToSustainability: Boolean,
               countryIso: String,
               languageIso: String,
               contactEmail: String? = null,
               contactName: String? = null,
               user: User? = null,
               sustainabilityItems: List<SustainabilityItem>? = null,
               lastEmailUsedToSignIn: String?,
               configurationMessage: ConfigurationMessage?): List<CheckoutOrderConfirmationListItem> {
        // Its create returns a non-null item and it is added without a check, so the returned list
        // always has at least one element, with the info row at index 0.
        val checkoutOrderConfirmationInfo = checkoutOrderConfirmationInfoFactory.create(checkout, user, lastEmailUsedToSignIn, configurationMessage)
        val bag = checkout.bag
        val orderItem = bag.getOrderItem()
        // If the bag has no order item, shippingMethod is null, and the considered-packaging
        // mapper then returns null.
        val shippingMethod = orderItem?.getShippingMethod()
        val checkoutOrderConfirmationConsideredPackaging = checkoutOrderConfirmationConsideredPackagingFactory.create(shippingMethod)
        val npsOrderConfirmation = checkoutOrderConfirmationNpsFactory.create()
        // Receives the whole bag plus country and language. Its result is added in bulk only after
        // an isNotNullOrEmpty check.
        val checkoutOrderConfirmationOrderItems = checkoutOrderConfirmationOrderItemsFactory.create(checkout.bag, countryIso, languageIso)
        val checkoutOrderConfirmationShippingAddress = checkoutOrderConfirmationShippingAddressFactory.create(bag.getShippingAddress())
        val checkoutOrderConfirmationBilling = checkoutOrderConfirmationBillingFactory.create(bag?.paymentInstruction)
        val checkoutOrderConfirmationOrderSummary = checkoutOrderConfirmationOrderSummaryFactory.create(checkout.orderId, countryIso, languageIso, bag)
        val checkoutOrderConfirmationContact = checkoutOrderConfirmationContactFactory.create(contactEmail, contactName)
        // A shipping email on the bag wins even when a different sign-in email is known. Without
        // one, the last sign-in email is used, and if both are missing this is null.
        val guestShippingEmail = bag?.getShippingEmail() ?: lastEmailUsedToSignIn
        // A null checkout.bag passes a null userStatus. Whether a register row results is left to
        // the register factory.
        val checkoutOrderConfirmationRegisterEmail = checkoutOrderConfirmationRegisterFactory.create(checkout.bag?.userStatus, guestShippingEmail)
        val sustainabilityItemsList = checkoutOrderConfirmationSustainabilityItemFactory.create(isUserEnrollToSustainability, sustainabilityItems)

        // The explicit element type lets the differently typed section items share one list. Each
        // null check below drops a section rather than adding a null element.
        return buildList<CheckoutOrderConfirmationListItem> {
            add(checkoutOrderConfirmationInfo)
            if (npsOrderConfirmation != null) {
                add(npsOrderConfirmation)
            }
            if (checkoutOrderConfirmationConsideredPackaging!=null)
            {
                add(checkoutOrderConfirmationConsideredPackaging)
            }
            if (checkoutOrderConfirmationOrderItems.isNotNullOrEmpty()) {
                addAll(checkoutOrderConfirmationOrderItems)
            }
            if (checkoutOrderConfirmationShippingAddress != null) {
                add(checkoutOrderConfirmationShippingAddress)
            }
            if (checkoutOrderConfirmationBilling != null) {
                add(checkoutOrderConfirmationBilling)
            }
            if (checkoutOrderConfirmationOrderSummary != null) {
                add(checkoutOrderConfirmationOrderSummary)
            }
            if (checkoutOrderConfirmationRegisterEmail != null) {
                add(checkoutOrderConfirmationRegisterEmail)
            }
            if (checkoutOrderConfirmationContact != null) {
                add(checkoutOrderConfirmationContact)
            }
            // Sustainability rows always come last. A null or empty list from the factory adds
            // none.
            if (sustainabilityItemsList.isNotNullOrEmpty()) {
                addAll(sustainabilityItemsList)
            }
        }
    }
}
