package com.dranelix.analytics.optimizely

import com.optimizely.ab.optimizelyconfig.OptimizelyConfig

/**
 * What the app's experiment manager does for the libraries: keep the user attributes experiments
 * are targeted on, activate the experiments an event starts, and (in debug builds) show and force
 * variations.
 */
interface OptimizelyManagerActions {

    /** Replaces the given default attributes; a null value clears one. */
    fun updateDefaultAttributes(attributes: Map<OptimizelyAttribute, Any?>?)

    /** Activates the experiments that start with the event of this name. */
    fun checkIfEventNeedsExperimentActivation(eventName: String)

    /** The experiments' configuration, or null before it was loaded. */
    fun debugGetOptimizelyConfig(): OptimizelyConfig?

    /** Puts this user in the given variation of the experiment; a null variation removes the forcing. */
    fun debugForceVariation(experimentKey: String, variationKey: String?)
}
