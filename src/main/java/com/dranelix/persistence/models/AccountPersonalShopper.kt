package com.dranelix.persistence.models

/**
 * The signed-in customer's own personal shopper, as the legacy product page shows them.
 */
data class AccountPersonalShopper(
    val name: String?,
    val mobile: String?,
    val email: String?
)
