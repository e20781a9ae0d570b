/*
 * Supplies the account authentication item for the account screen, handing all model building to
 * the injected mapper.
 */
package com.dranelix.android.base.ui.account.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.model.AccountAuthentication
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.obrario.wcs.user.model.User

class AccountAuthenticationFactory @Inject constructor(private val mapper: AccountAuthenticationModelMapper) : ItemFactory<Any?, Any?> {
    /**
     * A null user is passed straight through, and the mapper then leaves every name field null.
     */
    fun create(user: User?): AccountAuthentication = mapper.get(user)
}
