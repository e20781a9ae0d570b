/*
 * Holds one content teaser's text, media, link targets, tags and display flags as an immutable
 * value, passing the five shared identity and layout fields up to ContentItem. Every parameter has
 * a default, so a caller can set only the fields a payload provides. The single-target accessor is
 * derived from the target list rather than stored.
 */
package com.obrario.sdk.coremedia.model

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover only these constructor parameters. Because
 * picturesAndMedia holds ContentItem, which this class extends, teasers can nest inside other
 * teasers.
 */
data class YNAPTeaser(override val title: String = "",
                      override val layoutVariant: String = "",
                      override val parentLayoutVariants: List<String> = emptyList(),
                      override val contentId: String = "",
                      override val parentContentIds: List<String> = emptyList(),
                      val callToActionEnabled: Boolean = false,
                      val preTitlePlain: String = "",
                      val preTitle: String = "",
                      val subTitlePlain: String = "",
                      val subTitle: String = "",
                      val teaserTextPlain: String = "",
                      val teaserText: String = "",
                      val picturesAndMedia: List<ContentItem> = emptyList(),
                      val targets: List<Target> = emptyList(),
                      val additionalCTA: List<AdditionalCTA> = emptyList(),
                      val tags: List<Tag> = emptyList(),
                      val promoSize: PromoSize = PromoSize.MEDIUM,
                      val nonTappableEvent: Boolean = false,
                      val openInBrowser: Boolean = false,
                      val openInBrowserMessage: String = "",
                      val ynapParameter: String = "",
                      val textColor: String = "",
                      val analyticsTextString: String = "",
                      /** The image row heading a list of teasers (a subcategory page's header). */
                      val isHeader: Boolean = false,
                      /** The calendar entry or reminder a teaser offers to add (legacy content). */
                      val calendarEvent: Event = Event.EMPTY_EVENT,
                      val reminderEvent: Event = Event.EMPTY_EVENT) : ContentItem(title, layoutVariant, parentLayoutVariants, contentId, parentContentIds),
        Serializable {

    /** The teaser's first target (the legacy single-target form); the empty target when none. */
    val target: Target
        get() = targets.firstOrNull() ?: Target.EMPTY_TARGET

    companion object {
        /**
         * Pinning this value keeps Java serialization from computing an ID from the class shape.
         * Changing it rejects previously serialized teasers with InvalidClassException.
         */
        private const val serialVersionUID: Long = 762701424425497776L
    }
}
