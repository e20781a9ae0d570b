package com.dranelix.android.base.ui.fragment.base

import com.dranelix.core.errors.ApiError

/**
 * Told how a dialog's request ended.
 */
interface OnResultListener {
    fun onSuccess()
    fun onError(apiError: ApiError)
}
