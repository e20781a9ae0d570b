package com.dranelix.persistence.settings

import javax.inject.Inject
import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.core.utils.ApplicationUtils
import com.obrario.configuration.pojo.Support

/**
 * The supported app versions of the last configuration; none obsolete until one arrives.
 */
class SupportAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<Support>(store, AppSetting.AppSettingKey.CONFIG_SUPPORT, Support::class.java, Support()) {

    /** True when this app is older than the country's obsolete version (e.g. 41 against 42, not 42 against 42). */
    fun isUpdateMandatory(support: Support?, countryIso: String?): Boolean =
        support != null && ApplicationUtils.getAppVersionCode() < support.obsoleteVersion(countryIso)

    /** True when this app is older than the country's recommended version. */
    fun isUpdateRecommended(support: Support?, countryIso: String?): Boolean =
        support != null && ApplicationUtils.getAppVersionCode() < support.recommendedVersion(countryIso)
}
