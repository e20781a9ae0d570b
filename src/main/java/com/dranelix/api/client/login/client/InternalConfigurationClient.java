package com.dranelix.api.client.login.client;

import com.dranelix.api.client.login.pojo.configuration.InternalConfiguration;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The brand fills the first path segment, so brand "x" fetches x/configuration.json relative to
 * the Retrofit base URL.
 */
public interface InternalConfigurationClient {

    /**
     * Connect the Rest call with the endpoint. The endpoint will return a JSON file with the configuration
     */
    @GET("{brand}/configuration.json")
    Call<InternalConfiguration> getRemoteConfiguration(@Path("brand") String brand);
}
