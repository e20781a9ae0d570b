package com.dranelix.domain.checkout.model

/** One sustainability message of the order confirmation: its title and text, and whether a divider is drawn above it. */
data class SustainabilityItem(
    val title: String,
    val text: String,
    var showDivider: Boolean = true,
)
