/*
 * The three outcomes of a share request: in progress, done, or failed with an optional message.
 */
package com.dranelix.android.base.ui.fragment.wish_list.shareprivate

sealed class SharePrivateState {
    object Loading : SharePrivateState()
    object Success : SharePrivateState()
    data class Error(val message: String?) : SharePrivateState()
}
