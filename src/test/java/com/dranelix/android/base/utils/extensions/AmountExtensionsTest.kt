package com.dranelix.android.base.utils.extensions

import com.obrario.sdk.account.order.model.Amount
import org.junit.Assert.assertEquals
import org.junit.Test

class AmountExtensionsTest {

    @Test
    fun bagTotalsAddAndSubtractInMinorUnitsWithMissingAmountsAsZero() {
        val dress = Amount("GBP", 100, 125000)
        val voucher = Amount("GBP", 100, 2500)

        assertEquals(Amount("GBP", 100, 127500), add(dress, voucher))
        assertEquals(Amount("GBP", 100, 122500), subtract(dress, voucher))

        // The missing side counts as zero; currency and divisor come from the amount there is.
        assertEquals(Amount("GBP", 100, -2500), subtract(null, voucher))
        assertEquals(dress, add(dress, null))
        assertEquals(Amount("", 1, 0), add(null, null))
    }
}
