package com.dranelix.android.base.ui.base.model

/**
 * The person-title spinner of a form: its entries, the one the saved title selects (null for
 * none), and whether the title is typed in a text field ("other" or a title not in the list).
 */
data class PersonTitleInformation(
    val titles: List<PersonTitle>,
    val selectedTitle: PersonTitle?,
    val showEditText: Boolean,
    val editTextValue: String?,
)
