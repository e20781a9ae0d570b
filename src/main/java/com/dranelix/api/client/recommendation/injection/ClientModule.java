/*
 * Dagger module that builds one InternalClient and one RecommendationApiClient under each of the
 * names mrp, nap and ton. None of the providers is scoped, so Dagger calls them each time their
 * binding is injected; ApiClientProvider's Lazy handles keep the first client made.
 * SessionHandlingClient is injected without a qualifier, so all three clients get the same
 * binding.
 */
package com.dranelix.api.client.recommendation.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.recommendation.client.InternalClient;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * The recommendation library's clients, one per brand (mrp, nap, ton). All brands ask the one
 * recommendation host; the brand goes in the requests. A brand's client reads LAD matches through
 * that brand's LAD client.
 */
@Module
public class ClientModule {
    /**
     * The base URL ends in a slash, which Retrofit requires; InternalClient's relative paths are
     * appended after it.
     */
    private static final String RECOMMENDATION_URL = "https://recs.retail.example/";

    /**
     * ApiClientFactory creates a Retrofit client on the shared recommendation host; the brand is
     * not part of the URL.
     */
    @Provides
    @Named("mrp")
    public InternalClient provideMrpInternalClient(ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(RECOMMENDATION_URL, InternalClient.class);
    }

    /**
     * Each parameter's qualifier must match the method's own. Mixing them would make this brand
     * read LAD matches from another brand's catalogue.
     */
    @Provides
    @Named("mrp")
    public RecommendationApiClient provideMrpRecommendationApiClient(@Named("mrp") InternalClient internalClient,
                                                                   @Named("mrp") LadApiClient ladApiClient,
                                                                   SessionHandlingClient client) {
        return new RecommendationApiClient(internalClient, ladApiClient, client);
    }

    @Provides
    @Named("nap")
    public InternalClient provideNapInternalClient(ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(RECOMMENDATION_URL, InternalClient.class);
    }

    /**
     * Wires the nap InternalClient with the nap LadApiClient.
     */
    @Provides
    @Named("nap")
    public RecommendationApiClient provideNapRecommendationApiClient(@Named("nap") InternalClient internalClient,
                                                                   @Named("nap") LadApiClient ladApiClient,
                                                                   SessionHandlingClient client) {
        return new RecommendationApiClient(internalClient, ladApiClient, client);
    }

    /**
     * Same host again, under the ton name.
     */
    @Provides
    @Named("ton")
    public InternalClient provideTonInternalClient(ApiClientFactory apiClientFactory) {
        return apiClientFactory.create(RECOMMENDATION_URL, InternalClient.class);
    }

    /**
     * Wires the ton InternalClient with the ton LadApiClient.
     */
    @Provides
    @Named("ton")
    public RecommendationApiClient provideTonRecommendationApiClient(@Named("ton") InternalClient internalClient,
                                                                   @Named("ton") LadApiClient ladApiClient,
                                                                   SessionHandlingClient client) {
        return new RecommendationApiClient(internalClient, ladApiClient, client);
    }
}
