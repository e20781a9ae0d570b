/*
 * Checks that NapFlavorExecutor, used through the FlavorExecutor interface, runs a block only when
 * its condition fits the nap flavour. The blocks run synchronously, in call order.
 */
package com.dranelix.android.base.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class NapFlavorExecutorTest {

    @Test
    fun napFlavourRunsOnlyItsOwnAndNonOtherFlavourBlocks() {
        val ran = mutableListOf<String>()
        val executor: FlavorExecutor = NapFlavorExecutor()
        executor.runWhenIsNap { ran += "nap" }
        executor.runExceptForNap { ran += "not nap" }
        executor.runWhenIsTon { ran += "ton" }
        executor.runExceptForTon { ran += "not ton" }
        executor.runWhenIsMrp { ran += "mrp" }
        executor.runExceptForMrp { ran += "not mrp" }
        // The list order shows that each matching block runs at once, in the order it was given.
        assertEquals(listOf("nap", "not ton", "not mrp"), ran)
    }
}
