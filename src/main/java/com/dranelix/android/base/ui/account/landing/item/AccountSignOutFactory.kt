/*
 * Builds the sign-out row from the user's email, and a null user or null email reaches the mapper
 * as an empty string.
 */
package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.obrario.wcs.user.model.User
import javax.inject.Inject

class AccountSignOutFactory @Inject constructor(private val mapper: AccountDefaultModelMapper) : ItemFactory<Any?, Any?> {

    fun create(user: User?): AccountDefault = mapper.getSignOut(user?.email.orEmpty())

}
