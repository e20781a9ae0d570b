package com.dranelix.android.base.ui.fragment.base

/**
 * A dialog whose request reports its end through [OnResultNewListener].
 */
abstract class BasicBaseDialogFragment : BaseDialogFragment() {

    interface OnResultNewListener : BaseDialogFragment.OnResultNewListener
}
