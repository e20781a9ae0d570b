package com.dranelix.android.base.ui.viewmodel.dialog.languageDialog

import androidx.annotation.StringRes

/**
 * What the language dialog shows: loading, the languages to choose from, an error, or the saved choice.
 */
sealed class LanguageDialogEvents

object Loading : LanguageDialogEvents()

object OnLanguageSaved : LanguageDialogEvents()

data class Error(@StringRes val errorRes: Int) : LanguageDialogEvents()
