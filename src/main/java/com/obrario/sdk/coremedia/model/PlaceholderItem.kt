package com.obrario.sdk.coremedia.model

import java.io.Serializable

/**
 * This component links come from a unknown component type and represent the data that gets rendered
 *
 * @property title Title
 * @property layoutVariant The grid on the page
 * @property callToActionEnabled CTA Text is displayed
 * @property id Identifier
 */
data class PlaceholderItem(
    override val title: String = "",
    override val layoutVariant: String = "",
    override val callToActionEnabled: Boolean = false,
    val id: String = ""
) : Teaser(title, layoutVariant, callToActionEnabled), Serializable {

    companion object {
        /**
         * Keep this value fixed, or placeholder items serialized earlier can no longer be read.
         */
        private const val serialVersionUID = 762701424425497776L
    }
}
