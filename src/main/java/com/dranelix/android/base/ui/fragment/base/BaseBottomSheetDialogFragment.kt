/*
 * Base bottom sheet that inflates the subclass's layout, ties LiveData observation to the view
 * lifecycle, and offers helpers to size and expand the sheet. Its keyboard helper records a view's
 * padding once, then on every layout pass either grows the bottom padding by the keyboard height
 * or restores the recorded padding. The view helpers read viewLifecycleOwner, so they need a
 * created view, and the dialog helpers only act once the dialog exists.
 */
package com.dranelix.android.base.ui.fragment.base

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import androidx.annotation.DimenRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.extensions.orZero

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), DefaultLifecycleObserver {

    protected abstract val layoutId: Int
    abstract val title: String

    open val screenName: ScreenNames?
        get() = null
    open val pageType: PageTypes?
        get() = null

    /**
     * Only the width comes from the dimension; height is always full. Nothing happens while the
     * dialog is null.
     */
    fun adjustWidth(@DimenRes dimenId: Int = R.dimen.onboarding_width) {
        // Falls back to full width when the dimension can't be resolved
        val width = runCatching { resources.getDimension(dimenId).toInt() }.getOrDefault(MATCH_PARENT)
        dialog?.window?.setLayout(width, MATCH_PARENT)
    }

    /**
     * Binding to viewLifecycleOwner stops delivery at onDestroyView; reading it before
     * onCreateView or after onDestroyView throws.
     */
    protected fun <T> LiveData<T>.observe(handler: (T) -> Unit) {
        observe(viewLifecycleOwner) { handler(it) }
    }

    /**
     * Same as observe, but the handler's type admits null values.
     */
    protected fun <T> LiveData<T>.observeNullable(handler: (T?) -> Unit) {
        observe(viewLifecycleOwner) { handler(it) }
    }

    /**
     * Lifecycle-observer callback; it only runs if this fragment has been added as an observer of
     * some lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(layoutId, container, false)

    /**
     * Requires an existing dialog of type BottomSheetDialog, otherwise the cast throws.
     */
    fun setFullScreen() {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun setKeyboardHandlingListener(
        view: View?,
        lastView: View? = null,
        onShow: (() -> Unit)? = null,
        onHide: (() -> Unit)? = null,
        hasToolbar: Boolean? = true,
    ) {
        // Padding is recorded once here, so the hide branch always restores these original values
        // rather than the current ones.
        val paddedView = lastView ?: view
        val paddingTop = paddedView?.paddingTop.orZero()
        val paddingBottom = paddedView?.paddingBottom.orZero()
        val paddingLeft = paddedView?.paddingLeft.orZero()
        val paddingRight = paddedView?.paddingRight.orZero()
        if (view != null) {
            // Runs on every layout pass and is removed when the view is destroyed.
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                view.getWindowVisibleDisplayFrame(r)
                val screenHeight = view.rootView.height
                // Example: root height 2000 and visible frame bottom 1300 give 700, above 2000 ×
                // 0.3 = 600, so the shown branch runs.
                val keypadHeight = screenHeight - r.bottom
                // The keyboard counts as shown once it covers a large enough part of the screen
                if (keypadHeight > screenHeight * KEYBOARD_THRESHOLD_FACTOR) {
                    val typedValue = android.util.TypedValue()
                    // The action bar height is subtracted only when a toolbar is expected, no
                    // separate lastView was given and the theme resolves actionBarSize; otherwise
                    // nothing is subtracted.
                    val actionBarHeight = if (hasToolbar == true &&
                        lastView == null &&
                        context?.theme?.resolveAttribute(
                            android.R.attr.actionBarSize,
                            typedValue,
                            true,
                        ) == true
                    ) {
                        android.util.TypedValue.complexToDimensionPixelSize(
                            typedValue.data,
                            resources.displayMetrics,
                        )
                    } else {
                        0
                    }
                    onShow?.invoke()
                    (lastView ?: view).setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        keypadHeight + paddingBottom - actionBarHeight,
                    )
                } else {
                    onHide?.invoke()
                    (lastView ?: view).setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        paddingBottom,
                    )
                }
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // This observer's onDestroy fires at onDestroyView, so the listener never outlives the
            // view it pads.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            })
        }
    }

    companion object {
        /**
         * Fraction of the root view's height the hidden area must exceed to count as an open
         * keyboard.
         */
        private const val KEYBOARD_THRESHOLD_FACTOR = 0.3
    }
}
