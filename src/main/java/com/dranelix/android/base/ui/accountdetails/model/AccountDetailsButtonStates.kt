package com.dranelix.android.base.ui.accountdetails.model

/** Whether each section's save button is enabled: only while all of its fields are valid. */
data class AccountDetailsButtonStates(
    val userDetailsEnabled: Boolean = false,
    val emailDetailsEnabled: Boolean = false,
    val passwordDetailsEnabled: Boolean = false,
)
