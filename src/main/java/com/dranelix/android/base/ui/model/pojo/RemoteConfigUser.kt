/*
 * Country-code list plus a global flag; the defaults allow construction with no arguments.
 */
package com.dranelix.android.base.ui.model.pojo

data class RemoteConfigUser(
    val countryCodes: List<String> = emptyList(),
    val global: Boolean = false,
)
