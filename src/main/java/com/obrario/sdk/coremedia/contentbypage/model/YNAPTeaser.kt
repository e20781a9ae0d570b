/*
 * Models a teaser as an immutable value in which every property has a default, so a caller can
 * build an empty or partial teaser without nulls. It passes title and callToActionEnabled to the
 * Teaser base constructor and implements Serializable.
 */
package com.obrario.sdk.coremedia.contentbypage.model

import com.obrario.sdk.coremedia.model.Target
import com.obrario.sdk.product.model.Image
import java.io.Serializable

/**
 * Defaults are empty strings and lists, the EMPTY_TARGET and EMPTY_EVENT constants, MEDIUM promo
 * size and false flags. Data-class equality and copy cover all twenty properties.
 */
data class YNAPTeaser(override val title: String = "",
                      val preTitle: String = "",
                      val subTitle: String = "",
                      val href: String = "",
                      val imageHeight: String = "",
                      val imageWidth: String = "",
                      val imagePath: String = "",
                      val teaserText: String = "",
                      val pictures: List<Image> = listOf(),
                      val target: Target = Target.EMPTY_TARGET,
                      val calendarEvent: Event = Event.EMPTY_EVENT,
                      val reminderEvent: Event = Event.EMPTY_EVENT,
                      val additionalCTA: List<AdditionalCTA> = listOf(),
                      val tags: List<Tag> = listOf(),
                      val promoSize: PromoSize = PromoSize.MEDIUM,
                      override val callToActionEnabled : Boolean = false,
                      val nonTappableEvent : Boolean = false,
                      val openInBrowser : Boolean = false,
                      val openInBrowserMessage : String = "",
                      val ynapParameter : String = ""
): Teaser(title, callToActionEnabled), Serializable{
                        companion object {
                                /**
                                 * Java serialization checks this value when reading a stream.
                                 * Changing it makes instances serialized earlier fail with
                                 * InvalidClassException.
                                 */
                                private const val serialVersionUID: Long = 762701424425497776L
                        }
}
