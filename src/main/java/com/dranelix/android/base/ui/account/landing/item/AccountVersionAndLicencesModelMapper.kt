package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.android.base.ui.account.landing.model.AccountVersionAndLicences
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.core.utils.ApplicationUtils
import javax.inject.Inject

/** The version row from the installed package: its name and code, and whether the build is debuggable. */
class AccountVersionAndLicencesModelMapper @Inject constructor() {

    fun get(isUpdateAvailable: Boolean, shouldShowDPMSRegistration: Boolean) = AccountVersionAndLicences(
        versionName = AppUtils.getAppVersionName(),
        versionCode = AppUtils.getAppVersionCode(),
        isUpdateAvailable = isUpdateAvailable,
        shouldShowDPMSRegistration = shouldShowDPMSRegistration,
        isDebug = ApplicationUtils.isDebug()
    )
}
