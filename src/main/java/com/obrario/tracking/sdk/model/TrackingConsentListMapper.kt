package com.obrario.tracking.sdk.model

import android.content.Context
import com.obrario.tracking.sdk.factory.TrackingConsentsFactory
import com.obrario.tracking.sdk.factory.TrackingConsentsFactory.isConsentAlreadyGiven
import com.obrario.tracking.sdk.model.objects.TrackingConsentItem

object TrackingConsentListMapper {

    /** Key of a category in the consent saved with the privacy library. */
    fun consentKey(id: Int): String = "$CATEGORY_KEY_PREFIX$id"

    /**
     * Once the user has answered, each category shows the answer saved; before that, only the
     * essential ones are on.
     */
    fun updateConsentsState(consents: List<TrackingConsentItem>, context: Context): List<TrackingConsentItem> {
        if (!context.isConsentAlreadyGiven()) return acceptEssentialConsents(consents)
        val acceptedIds = TrackingConsentsFactory.getListAcceptedConsentIds(context)
        return consents.map { it.copy(isAccepted = it.isEssential || it.id in acceptedIds) }
    }

    fun acceptAllConsents(consents: List<TrackingConsentItem>): List<TrackingConsentItem> =
        consents.map { it.copy(isAccepted = true) }

    fun acceptEssentialConsents(consents: List<TrackingConsentItem>): List<TrackingConsentItem> =
        consents.map { it.copy(isAccepted = it.isEssential) }

    fun isAllConsentsAccepted(consents: List<TrackingConsentItem>): Boolean = consents.all { it.isAccepted }

    /** The consent as the privacy library takes it: each category's key to "1" or "0". */
    fun convertToConsentResponse(consents: List<TrackingConsentItem>): Map<String, String> =
        consents.associate { consentKey(it.id) to if (it.isAccepted) ACCEPTED else REFUSED }

    internal const val CATEGORY_KEY_PREFIX = "PRIVACY_CAT_"
    internal const val ACCEPTED = "1"
    private const val REFUSED = "0"
}
