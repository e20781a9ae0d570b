/*
 * Checks how AddressBookAdapter lays out rows. A header comes first at position 0, where
 * getAddress returns null, then the primary shipping address, then the primary billing address,
 * then the others in the order given. It also checks that removeItem takes adapter positions and
 * that a true second constructor argument leaves out the header.
 */
package com.dranelix.android.base.ui.adapter.account

import com.obrario.sdk.account.address.model.Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressBookAdapterTest {

    private val other1 = Address(id = "o1")
    private val billing = Address(id = "b", primaryBilling = true)
    private val other2 = Address(id = "o2")
    private val shipping = Address(id = "s", primaryShipping = true)

    @Test
    fun defaultsComeFirstAfterTheHeaderThenTheOthersInOrder() {
        val adapter = AddressBookAdapter({ _, _ -> })
        adapter.updateItems(listOf(other1, billing, other2, shipping))

        // Five rows: the header plus the four addresses.
        assertEquals(5, adapter.itemCount)
        assertNull(adapter.getAddress(0))
        assertEquals(listOf("s", "b", "o1", "o2"), (1..4).map { adapter.getAddress(it)?.id })

        // Position 0 is the header, and this call leaves the list unchanged. In [header, s, b, o1,
        // o2], removeItem(2) then takes out b, which leaves s, o1 and o2 at positions 1 to 3.
        adapter.removeItem(0)
        adapter.removeItem(2)
        assertEquals(listOf("s", "o1", "o2"), (1..3).map { adapter.getAddress(it)?.id })
    }

    @Test
    fun anAddressThatIsBothDefaultsStandsAloneAndReadOnlyHasNoHeader() {
        val both = Address(id = "sb", primaryShipping = true, primaryBilling = true)
        // With true as the second argument no header row is made, so position 0 is already an
        // address.
        val adapter = AddressBookAdapter({ _, _ -> }, true)
        adapter.updateItems(listOf(shipping, both, other1))

        // Only sb and o1 are listed: the address that is both defaults stands for both, and the
        // other primary shipping address s is not shown.
        assertEquals(listOf("sb", "o1"), (0 until adapter.itemCount).map { adapter.getAddress(it)?.id })
        // Before updateItems the adapter has no rows, not even the header.
        assertEquals(0, AddressBookAdapter({ _, _ -> }).itemCount)
        // Position 1 is o1, so removing it leaves only the header and a count of 1.
        assertEquals(1, AddressBookAdapter({ _, _ -> }).apply { updateItems(listOf(other1)); removeItem(1) }.itemCount)
    }
}
