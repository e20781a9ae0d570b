/*
 * Tests two checkout landing rules. The first is the mapper that turns a map of changed shipment
 * choices into an UpdateShippingInfo. The second is the manager that checks an address against the
 * field rules listed for its country. The mapper test compares whole UpdateShippingInfo values, so
 * any field the map does not mention must stay at its default. The validation test builds one GB
 * rule set and breaks one field of a valid address at a time.
 */
package com.dranelix.android.base.ui.checkout.landing

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.checkout.landing.item.UpdateShippingInfoRequestMapper
import com.dranelix.android.base.ui.checkout.landing.viewmodel.CheckoutAddressValidationManager
import com.dranelix.android.base.ui.checkout.shippingmethods.model.ShipmentStore
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.bag.model.ShipmentType
import com.dranelix.domain.checkout.model.UpdateShippingInfo
import com.obrario.configuration.addressvalidation.pojo.AddressField
import com.obrario.configuration.addressvalidation.pojo.AddressFieldType
import com.obrario.configuration.addressvalidation.pojo.CountryAddressFields
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.address.request.addaddress.AddressType
import java.util.regex.Pattern
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CheckoutRulesTest {

    @Test
    fun changedShippingChoicesBecomeOnlyThoseDetailsOfTheUpdate() {
        val mapper = UpdateShippingInfoRequestMapper()

        // Store values are strings: "3" must come out as the Int 3 and "false" as the Boolean
        // false in the update.
        assertEquals(
            UpdateShippingInfo(shippingMethodId = "EXPRESS", requestedTimeSlot = 3, signatureRequired = false),
            mapper.get(
                mapOf(
                    ShipmentType.SHIPPING_METHOD_ID to ShipmentStore("EXPRESS"),
                    ShipmentType.REQUESTED_TIME_SLOT to ShipmentStore("3"),
                    ShipmentType.SIGNATURE_REQUIRED to ShipmentStore("false"),
                )
            )
        )
        // A map holding only the ship date yields an update with only requestedDate set.
        assertEquals(UpdateShippingInfo(requestedDate = "2026-12-24"), mapper.get(mapOf(ShipmentType.REQUESTED_SHIP_DATE to ShipmentStore("2026-12-24"))))
    }

    @Test
    fun addressIsCheckedAgainstItsCountrysFieldRules() {
        val manager = CheckoutAddressValidationManager()
        // Under the GB rules, ZIP is mandatory and must match upper-case letters, digits and
        // spaces. CITY is optional and at most 5 characters; PHONE is optional and at least 6
        // characters.
        val rules = listOf(
            CountryAddressFields(
                "GB",
                listOf(
                    AddressField(AddressFieldType.ZIP, mandatory = true, regex = Pattern.compile("[A-Z0-9 ]+")),
                    AddressField(AddressFieldType.CITY, mandatory = false, maxLength = 5),
                    AddressField(AddressFieldType.PHONE, mandatory = false, minLength = 6),
                )
            )
        )
        // This is the valid base address: "W1 1AA" matches the ZIP pattern, and city and phone are
        // unset, so their length rules are not hit.
        val valid = Address(country = "GB", zipCode = "W1 1AA")

        assertNull(manager.validate(AddressType.SHIPPING, valid, rules))
        // An optional field left empty passes; a country without rules passes.
        assertNull(manager.validate(AddressType.SHIPPING, valid.copy(phone1 = ""), rules))
        assertNull(manager.validate(AddressType.SHIPPING, Address(country = "FR"), rules))

        // A null mandatory ZIP fails, and the message follows the address type, so SHIPPING gives
        // the shipping message.
        val missingZip = manager.validate(AddressType.SHIPPING, valid.copy(zipCode = null), rules)
        assertEquals(StringResource.fromId(R.string.checkout_invalid_shipping_address), missingZip?.stringResource)
        // Lower case and a hyphen break the ZIP pattern, and a BILLING check gives the billing
        // message.
        val badPattern = manager.validate(AddressType.BILLING, valid.copy(zipCode = "w1-1aa"), rules)
        assertEquals(StringResource.fromId(R.string.checkout_invalid_billing_address), badPattern?.stringResource)
        // "London" has 6 characters, one over the CITY maximum of 5; on the next line, "123" has
        // 3, under the PHONE minimum of 6.
        assertEquals(StringResource.fromId(R.string.checkout_invalid_billing_address), manager.validate(AddressType.BILLING, valid.copy(city = "London"), rules)?.stringResource)
        assertEquals(StringResource.fromId(R.string.checkout_invalid_billing_address), manager.validate(AddressType.BILLING, valid.copy(phone1 = "123"), rules)?.stringResource)
    }
}
