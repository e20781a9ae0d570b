/*
 * Checks the companion's formatDimension, which takes a measurement in centimetres as text and the
 * size-unit setting. Centimetres round to a whole number, inches round to the nearest quarter
 * written with a fraction sign, and text that is not a number comes back unchanged.
 */
package com.dranelix.android.base.ui.adapter.product_sizes

import com.dranelix.android.base.ui.adapter.product_sizes.SizeChartMeasurementItemAdapter.Companion.formatDimension
import com.dranelix.persistence.settings.SizeUnitAppSetting
import org.junit.Assert.assertEquals
import org.junit.Test

class SizeChartMeasurementItemAdapterTest {

    @Test
    fun centimetresAreShownWhole() {
        // 72.6 rounds up to 73; "96,2", with a comma, is read as 96.2 and rounds down to 96.
        assertEquals("73", formatDimension("72.6", SizeUnitAppSetting.CENTIMETRES))
        assertEquals("96", formatDimension("96,2", SizeUnitAppSetting.CENTIMETRES))
    }

    @Test
    fun inchesAreRoundedToTheNearestQuarterWithAFractionSign() {
        // 80 / 2.54 = 31.50 gives 31½; 100 / 2.54 = 39.37 rounds to 39¼; 2 / 2.54 = 0.79 gives ¾
        // with no leading zero; 10.2 / 2.54 = 4.02 gives 4 with no sign.
        assertEquals("31\u00bd", formatDimension("80", SizeUnitAppSetting.INCHES))
        assertEquals("39\u00bc", formatDimension("100", SizeUnitAppSetting.INCHES))
        assertEquals("\u00be", formatDimension("2", SizeUnitAppSetting.INCHES))
        assertEquals("4", formatDimension("10.2", SizeUnitAppSetting.INCHES))
    }

    @Test
    fun aValueThatIsNoNumberStaysAsGiven() {
        assertEquals("-", formatDimension("-", SizeUnitAppSetting.INCHES))
    }
}
