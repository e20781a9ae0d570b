/*
 * Gson model whose only mapped JSON key, "data", is read into an immutable BaseDataMetworkModel
 * reference set once by the constructor.
 */
package com.obrario.fitanalytics.internal.network.model;

import com.google.gson.annotations.SerializedName;

public final class BaseNetworkModel {
    @SerializedName("data")
    private final BaseDataMetworkModel data;

    public BaseNetworkModel(BaseDataMetworkModel data) {
        this.data = data;
    }

    public final BaseDataMetworkModel getData() {
        return this.data;
    }
}
