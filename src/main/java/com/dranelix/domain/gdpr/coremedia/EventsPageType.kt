package com.dranelix.domain.gdpr.coremedia

/** The CMS page an events screen shows: each has its own content key. */
enum class EventsPageType {
    HOMEPAGE,
    CATEGORIES,
    SUBCATEGORIES,
    OTHER
}
