package com.dranelix.android.base.modularisation.debugoptimizely.item

import com.dranelix.android.base.modularisation.debugoptimizely.model.DebugOptimizelyListItem
import com.dranelix.android.base.modularisation.debugoptimizely.model.DebugOptimizelyVariation
import com.optimizely.ab.optimizelyconfig.OptimizelyExperiment
import javax.inject.Inject

/**
 * Builds the debug Optimizely list: one item per experiment, sorted by key, each with a "DEFAULT"
 * entry first and then its variations.
 */
class DebugOptimizelyFactory @Inject constructor() {

    /**
     * The configuration does not tell which variation is forced, so a fresh list selects none
     * (and opening the screen forces nothing).
     */
    fun create(experiments: Map<String, OptimizelyExperiment>): List<DebugOptimizelyListItem> =
        experiments.entries.sortedBy { it.key }.map { (experimentKey, experiment) ->
            DebugOptimizelyListItem(
                experimentKey = experimentKey,
                variations = (listOf(DEFAULT) + experiment.variationsMap.orEmpty().keys.sorted())
                    .map { DebugOptimizelyVariation(key = it, isSelected = false) }
            )
        }

    /** Marks the forced variation of the experiment as selected; a null variation selects "DEFAULT". */
    fun update(items: List<DebugOptimizelyListItem>, experimentKey: String, variationKey: String?): List<DebugOptimizelyListItem> =
        items.map { item ->
            if (item.experimentKey != experimentKey) item
            else item.copy(variations = item.variations.map { it.copy(isSelected = it.key == (variationKey ?: DEFAULT)) })
        }

    companion object {
        const val DEFAULT = "DEFAULT"
    }
}
