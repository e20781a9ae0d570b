package com.dranelix.android.base.ui.fragment.base

import com.dranelix.core.errors.ApiNewException

/**
 * A dialog whose request reports its end through [OnResultNewListener].
 */
abstract class BasicBaseDialogFragment : BaseDialogFragment() {

    interface OnResultNewListener {
        fun onSuccess()
        fun onError(exception: ApiNewException)
    }
}
