package com.dranelix.android.base.ui.view

/**
 * A view holder whose action button the adapter drives: enabled state, error text and progress.
 */
interface OnShowButtonProgress {
    fun enable(enable: Boolean)

    fun showError(error: String) {}

    fun showProgress(loading: Boolean)
}
