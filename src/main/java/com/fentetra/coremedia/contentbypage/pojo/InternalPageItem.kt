/*
 * Holds one content item of a page, read by Gson from JSON, with each property name serving as its
 * JSON key except products, which is read from the "product" key. Items nest through the items
 * list, so a page forms a tree of this same type. Teaser text, image sizes, links, reminder and
 * calendar event details, and call-to-action flags all sit in one flat object.
 */
package com.fentetra.coremedia.contentbypage.pojo

import com.google.gson.annotations.SerializedName
import com.fentetra.coremedia.pojo.InternalPicture
import com.fentetra.coremedia.pojo.InternalTarget
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson can use it, and
 * keys missing from the JSON keep these defaults: empty strings or lists, zero, false, or null
 * dates.
 */
data class InternalPageItem(

    val type: String = "",
    val teaserTitle: String = "",
    val locale: String = "",
    val title: String = "",
    val items: List<InternalPageItem> = emptyList(),
    val imageUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val imageHeight: String = "",
    val imageWidth: String = "",
    val productLink: String = "",
    val layoutVariant: String = "",
    val key: String = "",
    @SerializedName("product")
    val products: List<InternalProductTeaser> = emptyList(),
    val preTitlePlain: String = "",
    val subTitlePlain: String = "",
    val teaserTextPlain: String = "",
    val imagePath: String = "",
    val href: String = "",
    val pictures: List<InternalPicture> = emptyList(),

    val reminderTitle: String = "",
    val reminderSuccessMsg: String = "",
    val reminderEventURL: String = "",
    val reminderTimezone: String = "",
    val reminderStartDate: Date? = null,
    val reminderEndDate: Date? = null,
    val reminderNotes: String = "",

    val calendarEventTitle: String = "",
    val calEventSuccessMsg: String = "",
    val calendarEventURL: String = "",
    val calendarStartDate: Date? = null,
    val calendarEndDate: Date? = null,
    val calendarEventNotes: String = "",
    val calendarTimezone: String = "",

    val target: InternalTarget = InternalTarget(),

    val callToActionEnabled: Boolean = false,
    val tags: String = "",
    val promoSize: String = "",
    val additionalCTA: List<InternalAdditionalCTA> = emptyList(),

    val nonTappableEvent: Boolean = false,

    val openInBrowser:Boolean = false,

    val openInBrowserMessage: String = "",

    val ynapParameter: String = ""
)
