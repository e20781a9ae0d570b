package com.dranelix.domain.gdpr.coremedia

/**
 * The CMS layout variants of the consent texts (marketing toggle, registration terms, account
 * deletion) and of the privacy settings page (a title, a customer-data item, a consent item).
 */
enum class LayoutVariantGdpr {
    CONSENT_TOGGLE,
    CONSENT_REGISTRATION,
    CONSENT_DELETE,
    CONSENT_TITLE,
    CONSENT_ITEM,
    CONSENT_ITEM_GDPR
}
