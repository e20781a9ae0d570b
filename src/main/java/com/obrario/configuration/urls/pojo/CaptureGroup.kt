package com.obrario.configuration.urls.pojo

import com.google.gson.annotations.SerializedName

/** What a group of a shop URL pattern captures. */
enum class CaptureGroup(val value: String) {
    @SerializedName("routingWord")
    ROUTING_WORD("routingWord"),

    @SerializedName("partialSeo")
    PARTIAL_SEO("partialSeo")
}
