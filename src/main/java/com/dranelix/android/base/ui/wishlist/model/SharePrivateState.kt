package com.dranelix.android.base.ui.wishlist.model

import com.dranelix.core.resources.StringResource

/**
 * Steps of making a wish list public before sharing it; the error text may be missing.
 */
sealed class SharePrivateState {
    object Loading : SharePrivateState()
    object Success : SharePrivateState()
    data class Error(val stringResource: StringResource?) : SharePrivateState()
}
