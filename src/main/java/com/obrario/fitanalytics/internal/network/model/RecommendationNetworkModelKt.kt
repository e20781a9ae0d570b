/*
 * Builds the outgoing recommendation request body from a profile id and shop settings; the JvmName
 * sets the class name Java callers use for it.
 */
@file:JvmName("RecommendationNetworkModelKt")

package com.obrario.fitanalytics.internal.network.model

fun createRecommendationRequestBody(
    profileId: String,
    shopLanguage: String,
    shopCountry: String,
    shopSizingSystem: String?,
    isImmediate : Boolean
): RecommendationNetworkModel {
    // The profile id becomes a relationship resource of type "profiles"; id and included stay
    // null, and a null shopSizingSystem is passed through unchanged.
    return RecommendationNetworkModel(
        RecommendationDataNetworkModel(
            null,
            "recommendations",
            RecommendationAttributesNetworkModel(
                shopLanguage,
                shopCountry,
                shopSizingSystem,
                isImmediate
            ),
            RecommendationRelationships(BaseNetworkModel(BaseDataMetworkModel(profileId, "profiles")))
        ),
        null
    )
}
