package com.dranelix.android.base.ui.accountdetails.model

import com.dranelix.android.base.ui.base.model.PersonTitleInformation
import com.dranelix.android.base.ui.base.model.PreferredLanguage
import com.dranelix.domain.language.LanguageManager

/** What the form offers besides the user's values: the email shown, the titles and the languages. */
data class AccountDetailsInformation(
    val email: String,
    val personTitle: PersonTitleInformation,
    val preferredLanguage: List<PreferredLanguage>,
    val languageManager: LanguageManager,
)
