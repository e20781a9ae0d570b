package com.obrario.fitanalytics.sdk.model

/** The user's body measurements and fit preferences; [id] is null until the profile is saved. */
data class UserProfile(
    val id: String? = null,
    val gender: Gender = Gender.WOMAN,
    val height: Double? = null,
    val heightUnit: MeasurementUnit? = null,
    val weight: Double? = null,
    val weightUnit: MeasurementUnit? = null,
    val upperPreference: BodyFitPreference? = null,
    val lowerPreference: BodyFitPreference? = null
)
