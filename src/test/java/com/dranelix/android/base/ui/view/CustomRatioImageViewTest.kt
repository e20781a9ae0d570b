/*
 * Checks how CustomRatioImageView sizes itself from its ratio, invert and constraint attributes.
 * The constrained side is given exactly and the other side is measured unspecified, so the second
 * dimension comes only from the view's ratio logic.
 */
package com.dranelix.android.base.ui.view

import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import com.dranelix.android.apps.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomRatioImageViewTest {

    /**
     * Constraint 0 makes the width the fixed side and 1 makes the height fixed, as the tests below
     * expect.
     */
    private fun view(ratio: String, invert: Boolean = false, constraint: Int = 0): CustomRatioImageView {
        val attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ratio, ratio)
                .addAttribute(R.attr.invert, invert.toString())
                .addAttribute(R.attr.constraint, constraint.toString())
                .build()
        return CustomRatioImageView(RuntimeEnvironment.getApplication(), attrs)
    }

    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    private val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

    @Test
    fun heightFollowsWidthByTheRatioOrItsInverse() {
        // Width fixed at 300 with ratio 1.5: plain gives 300 × 1.5 = 450 high, inverted gives 300
        // / 1.5 = 200.
        val plain = view("1.5").apply { measure(exactly(300), unspecified) }
        assertEquals(300, plain.measuredWidth)
        assertEquals(450, plain.measuredHeight)

        val inverted = view("1.5", invert = true).apply { measure(exactly(300), unspecified) }
        assertEquals(200, inverted.measuredHeight)
    }

    @Test
    fun widthFollowsHeightWhenTheHeightIsTheConstraint() {
        // Height fixed at 300 reverses the arithmetic: plain gives 300 / 1.5 = 200 wide, inverted
        // gives 300 × 1.5 = 450.
        val plain = view("1.5", constraint = 1).apply { measure(unspecified, exactly(300)) }
        assertEquals(300, plain.measuredHeight)
        assertEquals(200, plain.measuredWidth)

        val inverted = view("1.5", invert = true, constraint = 1).apply { measure(unspecified, exactly(300)) }
        assertEquals(450, inverted.measuredWidth)
    }
}
