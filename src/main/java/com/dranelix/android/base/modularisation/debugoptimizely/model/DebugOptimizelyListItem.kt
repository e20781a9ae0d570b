package com.dranelix.android.base.modularisation.debugoptimizely.model

/** An experiment of the debug Optimizely screen and the variations it can be forced into. */
data class DebugOptimizelyListItem(
    val experimentKey: String,
    val variations: List<DebugOptimizelyVariation>
)

/** A variation to force; the "DEFAULT" entry stands for no forcing. */
data class DebugOptimizelyVariation(
    val key: String,
    val isSelected: Boolean
) {
    override fun toString(): String = key
}
