package com.dranelix.android.base.utils

/**
 * Told by the security code dialog whether the user entered a code (and which) or dismissed it.
 */
interface OnAddCvvListener {
    fun onSuccess(cvv: String)

    fun onCancel()
}
