/*
 * Maps locale strings to AddressLocale values, ignoring case.
 */
package com.obrario.sdk.account.address.model

enum class AddressLocale(val value: String) {
    JAPAN("ja_JP"),
    CHINA("zh_CN"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Unmatched strings such as "en_US" fall back to UNKNOWN.
         */
        fun addressLocale(method: String) =
            values().firstOrNull { method.equals(it.value, true) } ?: UNKNOWN
    }
}
