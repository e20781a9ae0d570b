package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** Stands for a CMS item of a type the app does not show. */
data class EmptyItem(override val title: String = "EMPTY_ITEM") : ContentItem(title), Serializable
