/*
 * Supplies one EventApiClient per brand to BaseApiClientProvider and lists the languages each
 * brand serves. Each client sits behind a Dagger Lazy, so a client is built only when its getter
 * first runs, and later calls on the same Lazy return that same instance.
 */
package com.dranelix.api.client.event;

import javax.inject.Inject;
import com.dranelix.api.client.core.BaseApiClientProvider;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.event.client.EventApiClient;

import dagger.Lazy;

import java.util.Arrays;
import java.util.List;

public class ApiClientProvider extends BaseApiClientProvider<EventApiClient> {

    private final Lazy<EventApiClient> mrpClient;
    private final Lazy<EventApiClient>  napClient;
    private final Lazy<EventApiClient>  tonClient;

    @Inject

    public ApiClientProvider(Lazy<EventApiClient> mrpClient,
                             Lazy<EventApiClient> napClient,
                             Lazy<EventApiClient> tonClient) {
        this.mrpClient = mrpClient;
        this.napClient = napClient;
        this.tonClient = tonClient;
    }

    @Override
    protected EventApiClient getMrpClient() {
        return mrpClient.get();
    }

    @Override
    protected EventApiClient getNapClient() {
        return napClient.get();
    }

    @Override
    protected EventApiClient getTonClient() {
        return tonClient.get();
    }

    @Override
    public List<Language> getLanguageList(Brand brand) {
        // NAP is the only brand with more than one language, in the order EN, DE, FR, ZH. A brand
        // outside the three cases throws IllegalStateException instead of returning an empty list.
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        switch (brand) {
            case MRP:
                return Arrays.asList(Language.EN);
            case NAP:
                return Arrays.asList(Language.EN, Language.DE, Language.FR, Language.ZH);
            case TON:
                return Arrays.asList(Language.EN);
            default:
                throw new IllegalStateException("Brand not supported");
        }
    }
}
