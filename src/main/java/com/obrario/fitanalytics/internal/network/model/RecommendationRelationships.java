/*
 * Gson model that maps a JSON "profile" key to a BaseNetworkModel, so callers reach the nested
 * data through getProfile().getData().
 */
package com.obrario.fitanalytics.internal.network.model;

import com.google.gson.annotations.SerializedName;

public final class RecommendationRelationships {
    @SerializedName("profile")
    private final BaseNetworkModel profile;

    public RecommendationRelationships(BaseNetworkModel profile) {
        this.profile = profile;
    }

    public final BaseNetworkModel getProfile() {
        return this.profile;
    }
}
