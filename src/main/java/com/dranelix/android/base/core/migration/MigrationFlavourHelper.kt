/*
 * Both static helpers ignore their argument: every country gets NOT_SUPPORTED, and every default
 * is an empty string.
 */
package com.dranelix.android.base.core.migration

class MigrationFlavourHelper {
    companion object{
        @JvmStatic
        fun getExceptionCountrySupport(legacyCountryIso: String): MigrationHelper.CountrySupport {
            return MigrationHelper.CountrySupport.NOT_SUPPORTED
        }
        @JvmStatic
        fun getExceptionCountryDefault(exceptionCountryIso: String): String {
            return ""
        }
    }
}
