/*
 * Immutable Gson model for one recommended size entry, mapping the name, score, isOutOfScale and
 * isInStock keys to fields that are read back through plain getters.
 */
package com.obrario.fitanalytics.internal.network.model;

import com.google.gson.annotations.SerializedName;

public final class RecommendedSizeAttributesNetworkModel {
    @SerializedName("name")
    private final String name;
    /**
     * The score and both flags use boxed types, so each getter may return null, and unboxing a
     * null into int or boolean throws NullPointerException.
     */
    @SerializedName("score")
    private final Integer score;
    @SerializedName("isOutOfScale")
    private final Boolean isOutOfScale;
    @SerializedName("isInStock")
    private final Boolean isInStock;

    public RecommendedSizeAttributesNetworkModel(String name, Integer score, Boolean isOutOfScale, Boolean isInStock) {
        this.name = name;
        this.score = score;
        this.isOutOfScale = isOutOfScale;
        this.isInStock = isInStock;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getScore() {
        return this.score;
    }

    public final Boolean isInStock() {
        return this.isInStock;
    }

    public final Boolean isOutOfScale() {
        return this.isOutOfScale;
    }
}
