/*
 * Moves a view's bottom padding up by the soft keyboard's height so the sheet's content stays
 * reachable while typing. A global layout listener compares the window's visible frame with the
 * root view's height on every layout pass and picks the shown or hidden case.
 * setKeyboardHandlingListener builds and registers that listener and keeps it in a field,
 * replacing any earlier one. removeKeyboardHandlingListener detaches it, and onDestroy drops the
 * reference.
 */
package com.dranelix.android.base.ui.fragment.base

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranelix.android.base.utils.extensions.orZero

open class ScrollingBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Fraction of the root view's height; with a 2000 px root, the keyboard counts as shown
         * once more than 600 px is hidden below the visible frame.
         */
        private const val KEYBOARD_THRESHOLD_FACTOR = 0.3
    }

    /**
     * Holds the single registered listener; both remove calls rely on it being the exact instance
     * that was added.
     */
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroy() {
        super.onDestroy()
        // Only clears the reference; the listener stays attached to its view unless
        // removeKeyboardHandlingListener was called first.
        onGlobalLayoutListener = null
    }

    fun removeKeyboardHandlingListener(view: View?) {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    fun setKeyboardHandlingListener(
            view: View?,
            lastView: View? = null,
            onShow: (() -> Unit)? = null,
            onHide: (() -> Unit)? = null,
            hasToolbar: Boolean? = true
    ) {
        // Padding is captured once, before any callback runs, so each layout pass sets padding
        // from these base values instead of stacking keyboard height onto already adjusted
        // padding.
        val originalPaddingTop = (lastView ?: view)?.paddingTop.orZero()
        val originalPaddingBottom = (lastView ?: view)?.paddingBottom.orZero()
        val originalPaddingLeft = (lastView ?: view)?.paddingLeft.orZero()
        val originalPaddingRight = (lastView ?: view)?.paddingRight.orZero()

        view?.let {
            // Detaches the previously stored listener before replacing it, so repeated calls never
            // leave two listeners running.
            it.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
            onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect()
                it.getWindowVisibleDisplayFrame(rect)
                val rootView = it.rootView
                val screenHeight = rootView.height
                // With a 2000 px root and rect.bottom at 1200, this gives 800 px, which exceeds
                // 600 and selects the shown case.
                val keyboardHeight = screenHeight - rect.bottom

                // A visible frame shrinking past the threshold means the soft keyboard is showing
                if (keyboardHeight > screenHeight * KEYBOARD_THRESHOLD_FACTOR) {
                    val tv = TypedValue()
                    val theme = context?.getTheme()
                    // Action bar height is subtracted only when hasToolbar is true, no lastView is
                    // given and the theme resolves the attribute; e.g. base padding 16 with 800
                    // keyboard and 112 toolbar gives 704 px of bottom padding.
                    val height =
                            if (hasToolbar == true && lastView == null && context != null && theme != null && theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                                TypedValue.complexToDimensionPixelSize(
                                        tv.data,
                                        resources.getDisplayMetrics()
                                )
                            } else {
                                0
                            }
                    onShow?.invoke()
                    (lastView ?: it).setPadding(
                            originalPaddingLeft,
                            originalPaddingTop,
                            originalPaddingRight,
                            originalPaddingBottom + keyboardHeight - height
                    )
                } else {
                    // Runs on every layout pass below the threshold, not just on a change, so
                    // onHide (like onShow) may fire many times in a row.
                    onHide?.invoke()
                    (lastView ?: it).setPadding(
                            originalPaddingLeft,
                            originalPaddingTop,
                            originalPaddingRight,
                            originalPaddingBottom
                    )
                }
            }
            it.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
