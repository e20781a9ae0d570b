/*
 * Builds the version-and-licences row by passing the margin and divider flags straight to the
 * mapper; the declared type never allows null.
 */
package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.android.base.ui.account.landing.model.AccountVersionAndLicences
import javax.inject.Inject

class AccountVersionAndLicencesFactory @Inject constructor(private val mapper: AccountVersionAndLicencesModelMapper) {

    fun create(addMargin: Boolean, addDivider: Boolean): AccountVersionAndLicences {
        return mapper.get(addMargin, addDivider)
    }

}
