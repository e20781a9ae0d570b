package com.obrario.tracking.sdk.factory

import android.content.Context
import com.obrario.tracking.sdk.model.TrackingConsentListMapper
import com.tagcommander.lib.privacy.TCPrivacy

/** Reads the tracking consent saved with the privacy library. */
object TrackingConsentsFactory {

    /** The user's id with the privacy service, set by the app once it is known. */
    var privacyUserID: String? = null

    /** Whether the user has answered the consent banner. */
    fun Context.isConsentAlreadyGiven(): Boolean = TCPrivacy.getInstance().hasSavedConsent()

    /** Ids of the categories the user accepted, in ascending order. */
    fun getListAcceptedConsentIds(context: Context): List<Int> =
        if (!context.isConsentAlreadyGiven()) emptyList()
        else TCPrivacy.getInstance().consent
            .filter { (key, value) -> key.startsWith(TrackingConsentListMapper.CATEGORY_KEY_PREFIX) && value == TrackingConsentListMapper.ACCEPTED }
            .mapNotNull { (key, _) -> key.removePrefix(TrackingConsentListMapper.CATEGORY_KEY_PREFIX).toIntOrNull() }
            .sorted()
}
