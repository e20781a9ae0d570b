package com.obrario.gdpr.pojo

/** What a consent request hands back: the store's schema or the user's consents. */
interface UserConsentResponse
