package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.android.base.ui.account.landing.model.AccountLineDivider
import javax.inject.Inject

/**
 * Dividers carry no data, so every call hands out the same row.
 */
class AccountLineDividerFactory @Inject constructor() {
    fun create() = AccountLineDivider
}
