/*
 * Builds the account screen's item list by reading the stored user and wrapping its authentication
 * item in a list of exactly one element.
 */
package com.dranelix.android.base.ui.account.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.model.AccountListItem
import com.dranelix.android.base.ui.account.model.SectionEvents
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.persistence.settings.UserAppSetting

class AccountFactory @Inject constructor(
        private val userAppSetting: UserAppSetting,
        private val accountAuthenticationFactory: AccountAuthenticationFactory
) : ItemFactory<Any?, Any?> {

    fun create(): List<AccountListItem<ViewHolderListener<SectionEvents>>> {
        // The user is read again on every call, so each list reflects the stored value at that
        // moment.
        val user = userAppSetting.get()
        return listOf(accountAuthenticationFactory.create(user))
    }
}
