package com.dranelix.domain.account.usecase

/**
 * Which of the shop's departments a customer wants marketing emails about, as the value the
 * account service takes.
 */
enum class MarketingPreferenceParameter(val parameter: String) {
    WOMENSWEAR("womenswear"),
    MENSWEAR("menswear"),
    BOTH("both");

    companion object {
        /** The preference of that service value (case ignored); null for an unknown one. */
        fun from(parameter: String): MarketingPreferenceParameter? =
            entries.firstOrNull { it.parameter.equals(parameter, ignoreCase = true) }
    }
}
