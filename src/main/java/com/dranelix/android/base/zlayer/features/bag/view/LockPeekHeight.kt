/*
 * Fixes the bottom sheet that holds a given child at 95% of the screen height, setting both its
 * collapsed peek height and its layout height.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranelix.android.base.utils.ViewUtils

import kotlin.math.roundToInt

internal fun lockPeekHeight(child: View, fragment: BagBottomSheetFragment) {
    val parent = child.parent as View
    val layoutParams = parent.layoutParams as? CoordinatorLayout.LayoutParams
    val bottomSheetBehavior = layoutParams?.behavior as? BottomSheetBehavior<*>
    val screenHeight = ViewUtils.getScreenHeight(fragment.requireActivity())
    // A zero or negative screen height leaves the sheet untouched.
    if (screenHeight > 0) {
        // Pin both the peek height and the sheet height to 95% of the screen.
        val lockedHeight = (screenHeight * 0.95).roundToInt()
        bottomSheetBehavior?.peekHeight = lockedHeight
        layoutParams?.height = lockedHeight
        // Reassigning the params makes the parent lay out again with the new height.
        parent.layoutParams = layoutParams
    }
}
