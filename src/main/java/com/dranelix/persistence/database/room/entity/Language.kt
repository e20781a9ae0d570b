package com.dranelix.persistence.database.room.entity

import java.io.Serializable

/** A language a country offers, as stored with the country. */
data class Language(
    val languageId: String,
    val iso: String,
    val name: String,
    val languageCountry: String,
    val locale: String
) : Serializable
