package com.dranelix.android.base.ui.base.item

import com.dranelix.android.base.ui.base.model.PreferredLanguage
import com.dranelix.persistence.database.room.entity.Language
import javax.inject.Inject

/** The email languages a form offers, in the given order. */
class PreferredLanguagesModelMapper @Inject constructor() {

    fun get(languages: List<Language>): List<PreferredLanguage> = languages.map { PreferredLanguage(it) }
}
