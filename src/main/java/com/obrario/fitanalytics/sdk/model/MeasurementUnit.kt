package com.obrario.fitanalytics.sdk.model

/** How a measurement is shown: centimetres and kilograms, or inches and pounds. */
enum class MeasurementUnit(val value: String) {
    METRIC("metric"),
    IMPERIAL("imperial")
}
