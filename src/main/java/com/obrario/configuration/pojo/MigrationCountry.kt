package com.obrario.configuration.pojo

import java.io.Serializable
import java.util.Date

/** A country whose shop moves, and when the move starts and ends. */
data class MigrationCountry(val countryCode: String, val start: Date, val end: Date) : Serializable
