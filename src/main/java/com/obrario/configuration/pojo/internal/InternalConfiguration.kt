/*
 * The raw shapes of the configuration answer. Lists and their entries are nullable, so readers
 * must filter out nulls.
 */
package com.obrario.configuration.pojo.internal

import com.google.gson.annotations.SerializedName
import com.obrario.configuration.pojo.Components
import com.obrario.configuration.pojo.Downtime
import java.util.Date

/** configuration.json as the service sends it (only the parts the app reads). */
data class InternalConfiguration(
    val support: InternalSupport? = null,
    val migration: InternalMigration? = null,
    val serviceMessages: List<InternalServiceMessage?>? = null,
    val clearanceEventShouldBeGated: Boolean = false,
    val downtime: Downtime? = null,
    val components: List<Components>? = null,
    val approximatePrice: Boolean = false
)

/**
 * Only the android section of support is read.
 */
data class InternalSupport(@SerializedName("android") val android: InternalAndroidSupport? = null)

/**
 * The general minimum and recommended app versions, with no per-country values; each defaults to
 * 0.
 */
data class InternalAndroidSupport(
    @SerializedName("minimum") val minimum: Int = 0,
    @SerializedName("recommended") val recommended: Int = 0,
    val recommendedMessage: Map<String, String>? = null
)

/**
 * Move windows and their messages. Each InternalMigrationCountry covers several country codes
 * under one start and end.
 */
data class InternalMigration(
    val countries: List<InternalMigrationCountry?>? = null,
    val messagePrimary: Map<String, String>? = null,
    val messageSecondary: Map<String, String>? = null
)

/** One move window for several countries. */
data class InternalMigrationCountry(val codes: List<String>? = null, val start: Date? = null, val end: Date? = null)
