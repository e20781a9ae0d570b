/*
 * Builds the staff row by passing the session store's staff flag to the mapper. The flag is read
 * on each create() call, and the result may be null.
 */
package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.persistence.session.AppSessionStore
import javax.inject.Inject

class AccountStaffFactory @Inject constructor(
        private val modelMapper: AccountDefaultModelMapper,
        private val appSessionStore: AppSessionStore
) {

    fun create(): AccountDefault? = modelMapper.getStaff(appSessionStore.isStaff())
}
