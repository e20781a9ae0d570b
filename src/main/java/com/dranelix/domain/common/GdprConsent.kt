package com.dranelix.domain.common

/**
 * A consent text of the CMS (layout variant [com.dranelix.domain.gdpr.coremedia.LayoutVariantGdpr]):
 * its description and its subtitle, both HTML.
 */
interface GdprConsent : CoreMediaContent {
    val description: String?
    val subTitle: String?
}
