package com.obrario.tracking.sdk.view

import com.obrario.tracking.sdk.model.objects.TrackingConsentItem

/** Told the user's answer once the consent screens save it. */
fun interface TrackingConsentsCallback {
    fun onConsentsSaved(consents: List<TrackingConsentItem>)
}
