package com.dranelix.api.client.core.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

/**
 * What every API library needs: one HTTP client and one JSON reader, the factory of the libraries'
 * Retrofit clients built on them, and the client that runs their calls.
 */
@Module
public class CoreModule {

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    @Provides
    @Singleton
    public ApiClientFactory provideApiClientFactory(OkHttpClient okHttpClient, Gson gson) {
        return new ApiClientFactory(okHttpClient, gson);
    }

    @Provides
    @Singleton
    public SessionHandlingClient provideSessionHandlingCLient() {
        return new SessionHandlingClient();
    }
}
