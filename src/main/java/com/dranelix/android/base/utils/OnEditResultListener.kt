package com.dranelix.android.base.utils

/**
 * Told by an add or edit form (address, card) how it ended. The values, where a form gives any,
 * describe what was saved.
 */
interface OnEditResultListener {
    fun onAddSuccess(vararg optionalValues: String)

    fun onUpdateSuccess(vararg optionalValues: String)

    fun onUpdateError()

    fun onCancelled()
}
