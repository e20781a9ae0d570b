/*
 * Builds the tracking-consent row by passing two flags to the mapper: whether the
 * tracking-consents toggle is on, and whether the consents initializer reports opt-in. The
 * mapper's result, which may be null, is returned as it is.
 */
package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.core.utils.FeatureToggleUtils
import javax.inject.Inject

class AccountTrackingComplianceFactory @Inject constructor(
        private val modelMapper: AccountDefaultModelMapper,
        private val trackingConsentsInitializer: TrackingConsentsInitializer
) {

    fun create(): AccountDefault? = modelMapper.getTrackingCompliance(FeatureToggleUtils.enableTrackingConsents(),
                                                                     trackingConsentsInitializer.isOptIn())

}
