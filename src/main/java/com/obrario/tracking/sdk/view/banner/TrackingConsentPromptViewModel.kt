/*
 * Holds the consent list behind a consent prompt and applies one of two bulk choices to it: accept
 * all, or accept only the essential consents. init must run before either action, because both
 * read consents; each action maps the list, converts it to a response, saves that through
 * TCPrivacy and returns the mapped list.
 */
package com.obrario.tracking.sdk.view.banner

import android.content.Context

import androidx.lifecycle.ViewModel

import com.tagcommander.lib.privacy.TCPrivacy
import com.obrario.tracking.sdk.TrackingConsentsUIActions
import com.obrario.tracking.sdk.model.TrackingConsentListMapper
import com.obrario.tracking.sdk.model.objects.TrackingConsentItem
import com.obrario.tracking.sdk.view.TrackingConsentsCallback

class TrackingConsentPromptViewModel: ViewModel() {
    /**
     * Set only by init; reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var consents:List<TrackingConsentItem>
    var isOptOutCountry:Boolean = false
    var trackingConsentsUIActions: TrackingConsentsUIActions? = null
    var trackingConsentsCallback: TrackingConsentsCallback? = null
    fun init(context: Context, listTrackingConsents: List<TrackingConsentItem>) {
        // Both actions read the mapper's result stored here, not listTrackingConsents itself.
        consents = TrackingConsentListMapper.updateConsentsState(listTrackingConsents, context)
    }

    fun acceptAll(): List<TrackingConsentItem> {
        val mappedConsents = TrackingConsentListMapper.acceptAllConsents(consents)
        val response = TrackingConsentListMapper.convertToConsentResponse(mappedConsents)
        // Hand the consent response to the privacy SDK
        TCPrivacy.getInstance().saveConsent(response)
        // The mapped list is returned but never stored back into consents.
        return mappedConsents
    }

    fun acceptOnlyEssential(): List<TrackingConsentItem> {
        val mappedConsents = TrackingConsentListMapper.acceptEssentialConsents(consents)
        val response = TrackingConsentListMapper.convertToConsentResponse(mappedConsents)
        // Hand the consent response to the privacy SDK
        TCPrivacy.getInstance().saveConsent(response)
        return mappedConsents
    }
}
