/*
 * Builds the AccountAuthentication header row by handing a possibly null user and the signed-in
 * flag to AccountAuthenticationModelMapper.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.landing.model.AccountAuthentication
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.obrario.wcs.user.model.User

class AccountAuthenticationFactory @Inject constructor(private val mapper: AccountAuthenticationModelMapper) : ItemFactory<Any?, Any?>  {

    /**
     * A null user is passed through as is; the mapper then leaves the name fields null.
     */
    fun create(user: User?, authenticated: Boolean): AccountAuthentication {
        return mapper.get(user, authenticated)
    }
}
