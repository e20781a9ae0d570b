package com.obrario.sdk.coremedia.model

import java.io.Serializable

/** An extra call to action of a teaser: its text and link. */
data class AdditionalCTA(val link: String = "", val text: String = "") : Serializable
