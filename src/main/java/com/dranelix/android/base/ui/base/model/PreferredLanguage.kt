package com.dranelix.android.base.ui.base.model

import com.dranelix.persistence.database.room.entity.Language

/** A language a customer may choose for the shop's emails. */
data class PreferredLanguage(val language: Language) {
    override fun toString(): String = language.name
}
