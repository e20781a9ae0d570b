package com.dranelix.android.base.ui.viewmodel.porterFilter

import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.domain.language.LanguageManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The Porter category filter: the language its category list is offered in.
 */
@HiltViewModel
class PorterFilterViewModel @Inject constructor(
    private val languageManager: LanguageManager
) : BaseViewModel() {

    /** The chosen language, or the default one before any is chosen. */
    val languageIso: String
        get() = languageManager.languageIsoOrDefault

    /** The categories are built from the app's own list, so there is nothing to reload. */
    override fun reloadOnReconnect() = Unit
}
