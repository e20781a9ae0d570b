/*
 * Two hooks an implementer supplies to the consent screens: opening a link from a given activity,
 * and showing the manage screen through a fragment manager with the consents and an optional
 * callback.
 */
package com.obrario.tracking.sdk

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.obrario.tracking.sdk.model.objects.TrackingConsentItem
import com.obrario.tracking.sdk.view.TrackingConsentsCallback

/** What the consent screens ask the app to do. */
interface TrackingConsentsUIActions {
    fun onUrlOpen(activity: FragmentActivity, url: String)

    fun showManageFragment(
        fragmentManager: FragmentManager,
        consents: List<TrackingConsentItem>,
        trackingConsentsCallback: TrackingConsentsCallback?
    )
}
