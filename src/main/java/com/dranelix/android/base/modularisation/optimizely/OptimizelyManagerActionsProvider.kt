package com.dranelix.android.base.modularisation.optimizely

import com.dranelix.analytics.optimizely.OptimizelyAttribute
import com.dranelix.analytics.optimizely.OptimizelyManagerActions
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.UniqueIdAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's experiment manager: it keeps the attributes the screens set for targeting and the
 * variations forced from the debug options. The experiments' configuration (the datafile) comes
 * from the experiment service, which this build has none of: it stays unloaded, so no event
 * activates an experiment and every user sees the default experience.
 */
@Singleton
class OptimizelyManagerActionsProvider @Inject constructor(
    private val uniqueIdAppSetting: UniqueIdAppSetting,
    private val isTablet: Boolean,
    private val countryNewAppSetting: CountryNewAppSetting,
    private val languageManager: LanguageManager,
    private val appSessionStore: AppSessionStore,
    private val userAppSetting: UserAppSetting
) : OptimizelyManagerActions {

    private val attributes = mutableMapOf<String, Any>()
    private val forcedVariations = mutableMapOf<String, String>()
    private val config: OptimizelyConfig? = null

    override fun updateDefaultAttributes(attributes: Map<OptimizelyAttribute, Any?>?) {
        attributes?.forEach { (attribute, value) ->
            if (value == null) this.attributes.remove(attribute.attributeName) else this.attributes[attribute.attributeName] = value
        }
    }

    override fun checkIfEventNeedsExperimentActivation(eventName: String) {
        // An event starts the experiments of the configuration whose audience it meets; none is loaded.
    }

    override fun debugGetOptimizelyConfig(): OptimizelyConfig? = config

    override fun debugForceVariation(experimentKey: String, variationKey: String?) {
        if (variationKey == null) forcedVariations.remove(experimentKey) else forcedVariations[experimentKey] = variationKey
    }
}
