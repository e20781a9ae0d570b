/*
 * Decides from remote configuration whether to show the reflaunt row, returning the mapper's row
 * when the configuration is supported and null otherwise.
 */
package com.dranelix.android.base.ui.account.landing.item

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.android.base.utils.RemoteConfigUtils
import com.dranelix.core.utils.SupportedConfigurationUtils
import com.dranelix.domain.country.CountryManager
import javax.inject.Inject

class AccountReflauntFactory @Inject constructor(
    private val mapper: AccountDefaultModelMapper,
    private val countryManager: CountryManager,
) {

    fun create(context: Context): AccountDefault? {
        // The bundled string resource serves as the default value handed to
        // RemoteConfigUtils.getString for the "reflaunt" key.
        val defaultString = context.getString(R.string.remote_reflaunt)
        val remoteString = RemoteConfigUtils.getString("reflaunt", defaultString)
        // The JSON text is parsed by mapJson and checked against the current country and the app
        // version code, with isEipSupported fixed to false for this row.
        return if (SupportedConfigurationUtils.isSupported(
                isEipSupported = false,
                countryIso = countryManager.countryIso,
                configs = SupportedConfigurationUtils.mapJson(remoteString),
                appVersionCode = ApplicationUtils.getAppVersionCode()
            )
        ) mapper.getReflaunt() else null
    }
}
