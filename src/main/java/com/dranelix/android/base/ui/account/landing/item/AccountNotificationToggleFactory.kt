/*
 * Builds the notification toggle row through the mapper, passing whether the app is a debug build.
 */
package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.core.utils.ApplicationUtils
import javax.inject.Inject

class AccountNotificationToggleFactory @Inject constructor(
    private val modelMapper: AccountDefaultModelMapper
) {

    fun create() = modelMapper.getNotificationToggle(ApplicationUtils.isDebug())
}
