/*
 * Checks AddressBookSectionFactory.create, which turns the addresses and an optional
 * RemoveAddressTransaction into row items, by comparing whole lists with equality.
 */
package com.dranelix.android.base.ui.account.addressbook

import com.dranelix.android.base.ui.account.addressbook.model.AddressBookAddressItem
import com.dranelix.android.base.ui.account.addressbook.model.AddressBookSectionFactory
import com.dranelix.android.base.ui.account.addressbook.model.RemoveAddressTransaction
import com.obrario.sdk.account.address.model.Address
import org.junit.Assert.assertEquals
import org.junit.Test

/** The address book's rows, with and without a removal under way. */
class AddressBookSectionFactoryTest {

    private val factory = AddressBookSectionFactory()
    /**
     * The primary shipping address; its row gets no special flags in either case.
     */
    private val home = Address(id = "home", primaryShipping = true)
    private val office = Address(id = "office")

    @Test
    fun whileAnAddressIsRemovedOnlyItsRowShowsItAndNoRowIsEnabled() {
        assertEquals(
            listOf(AddressBookAddressItem(home, isRemoving = false, isEnabled = false),
                AddressBookAddressItem(office, isRemoving = true, isEnabled = false)),
            factory.create(listOf(home, office), RemoveAddressTransaction("office")))
    }

    @Test
    fun withNothingUnderWayEveryAddressIsAnEnabledRowInTheOrderGiven() {
        assertEquals(
            listOf(AddressBookAddressItem(office, isRemoving = false, isEnabled = true),
                AddressBookAddressItem(home, isRemoving = false, isEnabled = true)),
            factory.create(listOf(office, home), null))
    }
}
