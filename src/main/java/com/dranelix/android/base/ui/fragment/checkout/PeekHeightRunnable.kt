package com.dranelix.android.base.ui.fragment.checkout

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Sets the bottom sheet's peek height to the measured height of the view
internal class PeekHeightRunnable(private val targetView: View) : Runnable {

    /**
     * Expects the target view to be measured and attached, since an unattached view has a null
     * parent.
     */
    override fun run() {
        // The `as View` cast throws on a null parent. The other casts turn into a silent no-op
        // when the parent has no BottomSheetBehavior.
        val behavior: BottomSheetBehavior<*>? = ((targetView.parent as View)
                .layoutParams as? CoordinatorLayout.LayoutParams)
                ?.behavior
                as? BottomSheetBehavior<*>

        behavior?.peekHeight = targetView.measuredHeight
    }
}
