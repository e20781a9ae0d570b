package com.dranelix.domain.configuration

import com.dranelix.domain.checkout.usecase.SaveSupportedPaymentsUseCase
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import com.dranelix.persistence.settings.BlockedCountriesAppSetting
import com.dranelix.persistence.settings.ComponentsAppSetting
import com.dranelix.persistence.settings.ConfigurationApproxPriceAppSetting
import com.dranelix.persistence.settings.ConfigurationJitCountriesAppSetting
import com.dranelix.persistence.settings.ConfigurationLastReceivedAppSetting
import com.dranelix.persistence.settings.DowntimesAppSetting
import com.dranelix.persistence.settings.LanguageRolloutAppSetting
import com.dranelix.persistence.settings.PreselectMarketingCountriesAppSetting
import com.dranelix.persistence.settings.PreselectMarketingCountriesExceptionsAppSetting
import com.dranelix.persistence.settings.SupportAppSetting
import com.obrario.configuration.pojo.Configuration
import javax.inject.Inject
import javax.inject.Named

/**
 * Gets the remote configuration for the screens and keeps the parts the app checks between
 * requests (supported app versions, downtimes, section messages, approximate prices) in their
 * settings. The other settings are held here for the parts the configuration does not carry yet.
 */
class ConfigurationManager @Inject constructor(
    private val configurationUseCase: ConfigurationUseCase,
    private val saveSupportedPaymentsUseCase: SaveSupportedPaymentsUseCase,
    private val configurationLastReceivedAppSetting: ConfigurationLastReceivedAppSetting,
    private val supportAppSetting: SupportAppSetting,
    private val downtimesAppSetting: DowntimesAppSetting,
    private val preselectMarketingCountriesAppSetting: PreselectMarketingCountriesAppSetting,
    private val preselectMarketingCountriesExceptionsAppSetting: PreselectMarketingCountriesExceptionsAppSetting,
    private val blockedCountriesAppSetting: BlockedCountriesAppSetting,
    private val componentsAppSetting: ComponentsAppSetting,
    private val approxPriceNewAppSetting: ApproxPriceNewAppSetting,
    private val configurationApproxPriceAppSetting: ConfigurationApproxPriceAppSetting,
    private val configurationJitCountriesAppSetting: ConfigurationJitCountriesAppSetting,
    private val languageRolloutAppSetting: LanguageRolloutAppSetting,
    @Named("configurationRequestPeriod") private val configurationRequestPeriod: Int
) {

    /**
     * Asks the service each time (the blocking screens call this again to see whether a block
     * has ended); a received configuration replaces the stored parts.
     */
    suspend fun get(countryIso: String?): UseCaseResult<Configuration> {
        val result = configurationUseCase()
        if (result is UseCaseResult.SuccessResult) {
            val configuration = result.value
            configuration.support?.let { supportAppSetting.save(it) }
            downtimesAppSetting.save(configuration.downtimes)
            componentsAppSetting.save(configuration.components)
            configurationApproxPriceAppSetting.save(configuration.approximatePrice)
        }
        return result
    }
}
