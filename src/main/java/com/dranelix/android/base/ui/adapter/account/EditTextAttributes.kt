package com.dranelix.android.base.ui.adapter.account

/** What one text row of the address form shows: its hint, its input settings, an info message and the value it starts with. */
data class EditTextAttributes(
    val editTextHint: String?,
    val editTextInputType: Int,
    val editTextImeOption: Int,
    val editTextMaxLines: Int = 1,
    val contentDescription: String? = editTextHint,
    val editTextInfo: String? = null,
    val debugValue: String? = null,
    val addressValue: String? = null
)
