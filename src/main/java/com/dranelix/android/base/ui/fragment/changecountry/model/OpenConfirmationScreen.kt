package com.dranelix.android.base.ui.fragment.changecountry.model

/**
 * Asks the change-country screen to confirm the chosen country, showing the bag preview when the
 * bag holds items.
 */
data class OpenConfirmationScreen(
    val displayName: String,
    val countryIso: String,
    val shouldDisplayBagPreview: Boolean,
    val languageIso: String?
)
