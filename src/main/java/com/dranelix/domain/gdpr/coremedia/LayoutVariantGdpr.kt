package com.dranelix.domain.gdpr.coremedia

/** The CMS layout variants of the consent texts (marketing toggle, registration terms, account deletion). */
enum class LayoutVariantGdpr {
    CONSENT_TOGGLE,
    CONSENT_REGISTRATION,
    CONSENT_DELETE
}
