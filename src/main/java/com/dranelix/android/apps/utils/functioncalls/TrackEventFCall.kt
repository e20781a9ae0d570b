/*
 * Tag Manager function-call tag that forwards each call's arguments to TrackerFacade under the
 * fixed name trackEvent.
 */
package com.dranelix.android.apps.utils.functioncalls

import androidx.annotation.Keep

import com.google.android.gms.tagmanager.CustomTagProvider
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication

import javax.inject.Inject

@Keep
class TrackEventFCall : CustomTagProvider {

    @Inject
    lateinit var trackerFacade: TrackerFacade

    init {
        // Injecting in the constructor sets trackerFacade before any execute call, but the
        // application component must already exist at that point.
        NapApplication.getComponent().inject(this)
    }

    @Keep
    override fun execute(arguments: MutableMap<String, Any>?) {
        trackerFacade.trackFunctionCall("trackEvent", arguments)
    }
}
