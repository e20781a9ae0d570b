package com.dranelix.core.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

/**
 * Where a remotely configured feature is on: the remote value is a JSON list of configurations,
 * e.g. `[{"countries":["GB","US"],"minVersionCode":1200,"guestUsers":false}]`. A configuration
 * holds for a country it lists (none listed: every country), from its minimum version code, and
 * for guest users / EIP customers unless it turns them off. The feature is on when any holds.
 */
object SupportedConfigurationUtils {

    data class SupportedConfiguration(
        @SerializedName("countries") val countries: List<String>? = null,
        @SerializedName("minVersionCode") val minVersionCode: Long? = null,
        @SerializedName("guestUsers") val guestUsers: Boolean? = null,
        @SerializedName("eip") val eip: Boolean? = null
    )

    /** The configurations of a remote value; a value that is not such a list gives none. */
    @JvmStatic
    fun mapJson(json: String?): List<SupportedConfiguration> = try {
        Gson().fromJson(json.orEmpty(), Array<SupportedConfiguration>::class.java)?.toList().orEmpty()
    } catch (e: JsonParseException) {
        emptyList()
    }

    /** Callers name the list and version code in either of two ways (configs/appVersionCode, supportedConfigurations/versionCode). */
    @JvmStatic
    fun isSupported(
        countryIso: String?,
        isEipSupported: Boolean = false,
        isGuestUser: Boolean = false,
        configs: List<SupportedConfiguration> = emptyList(),
        supportedConfigurations: List<SupportedConfiguration> = configs,
        appVersionCode: Long = 0,
        versionCode: Long = appVersionCode
    ): Boolean = supportedConfigurations.any {
        it.holds(countryIso, versionCode) && (!isEipSupported || it.eip != false) && (!isGuestUser || it.guestUsers != false)
    }

    private fun SupportedConfiguration.holds(countryIso: String?, versionCode: Long): Boolean =
        (countries.isNullOrEmpty() || countries.any { it.equals(countryIso, ignoreCase = true) }) &&
            (minVersionCode == null || versionCode >= minVersionCode)
}
