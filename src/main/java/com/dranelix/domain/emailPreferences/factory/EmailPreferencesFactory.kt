package com.dranelix.domain.emailPreferences.factory

import com.dranelix.domain.common.CoreMediaContent
import com.dranelix.domain.common.GdprConsent
import javax.inject.Inject

/**
 * The email preferences screen's content: the consent texts of the CMS page, in the page's order.
 * The user's subscriptions travel beside them (the screen sets its switches from the map).
 */
class EmailPreferencesFactory @Inject constructor() {

    @Suppress("UNUSED_PARAMETER")
    fun create(content: List<CoreMediaContent>, subscriptions: Map<String, Boolean>): List<CoreMediaContent> =
        content.filterIsInstance<GdprConsent>()
}
