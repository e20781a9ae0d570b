package com.obrario.tracking.internal.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet showing the layout of [getLayoutId]; it observes its own lifecycle, so subclasses
 * can act in the observer callbacks.
 */
abstract class BaseBottomSheetDialogViewModelFragment : BottomSheetDialogFragment(), DefaultLifecycleObserver {

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BottomSheetDialogFragment>.onCreate(savedInstanceState)
        lifecycle.addObserver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    /** On wide screens the sheet keeps to the width of a phone in portrait. */
    protected fun setBottomSheetWidth() {
        val metrics = resources.displayMetrics
        val maxWidth = minOf(metrics.widthPixels, metrics.heightPixels)
        dialog?.window?.setLayout(maxWidth, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Opens the sheet fully expanded, without a collapsed state. */
    protected fun setFullScreen() {
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
