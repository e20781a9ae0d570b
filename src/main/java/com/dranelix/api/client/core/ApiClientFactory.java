package com.dranelix.api.client.core;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit clients of the API libraries, all on one HTTP client and one JSON reader.
 */
public class ApiClientFactory {
    private final OkHttpClient okHttpClient;
    private final Gson gson;

    public ApiClientFactory(OkHttpClient okHttpClient, Gson gson) {
        this.okHttpClient = okHttpClient;
        this.gson = gson;
    }

    /** A client of the given Retrofit interface whose relative paths resolve against baseUrl. */
    public <T> T create(String baseUrl, Class<T> clientClass) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(clientClass);
    }
}
