/*
 * Turns a country ISO code into its flag drawable's resource ID, or 0 when there is none.
 */
package com.dranelix.android.countryflags

import com.dranelix.android.base.R

object FlagUtils {

    const val vectorName = "ic_flag_"

    @Throws(IllegalAccessException::class)
    operator fun get(iso: String): Int {
        return try {
            // Reflection reads the static int field "ic_flag_" plus the lowercased code, e.g. "DE"
            // gives ic_flag_de.
            R.drawable::class.java.getField(vectorName + iso.toLowerCase()).getInt(null)
        } catch (e: NoSuchFieldException) {
            0
        }
    }

}
