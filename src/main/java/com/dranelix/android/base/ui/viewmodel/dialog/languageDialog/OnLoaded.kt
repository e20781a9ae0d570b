/*
 * Carries the country's supported languages into the language dialog event stream.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.languageDialog

import com.dranelix.persistence.database.room.entity.Language

data class OnLoaded(val languages: List<Language>) : LanguageDialogEvents()
