package com.dranelix.android.base.modularisation.debugoptimizely.model

/** What the debug Optimizely rows ask of their screen. */
sealed class SectionEvents

/** Force the experiment into the variation; a null variation removes the forcing. */
data class ForceVariation(val experimentKey: String, val variationKey: String?) : SectionEvents()
