/*
 * Tag Manager function-call tag that forwards each call to TrackerFacade under a name read from
 * the call's arguments.
 */
package com.dranelix.android.apps.utils.functioncalls

import androidx.annotation.Keep

import com.google.android.gms.tagmanager.CustomTagProvider
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication

import javax.inject.Inject

@Keep
class TrackPageFCall : CustomTagProvider {

    @Inject
    lateinit var trackerFacade: TrackerFacade

    init {
        NapApplication.getComponent().inject(this)
    }

    @Keep
    override fun execute(arguments: MutableMap<String, Any>?) {

        // Falls back to trackPage when arguments is null, or when the key is absent or maps to
        // null. For example, {page.pageInfo.pageName=Home} gives Home.
        val pageName: String = arguments?.getOrDefault(PAGE_NAME_KEY, "trackPage")?.toString() ?: "trackPage"

        trackerFacade.trackFunctionCall(pageName, arguments)
    }

    companion object {
        private const val PAGE_NAME_KEY = "page.pageInfo.pageName"
    }
}
