package com.dranelix.api.client.core;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;

import java.util.List;

/**
 * Gives the API client of a library for each brand, and the languages the brand's content comes in.
 *
 * @param <T> the library's API client
 */
public abstract class BaseApiClientProvider<T> {

    protected abstract T getMrpClient();

    protected abstract T getNapClient();

    protected abstract T getTonClient();

    public abstract List<Language> getLanguageList(Brand brand);

    public T getClient(Brand brand) {
        switch (brand) {
            case MRP:
                return getMrpClient();
            case NAP:
                return getNapClient();
            case TON:
                return getTonClient();
            default:
                throw new IllegalStateException("Brand not supported");
        }
    }
}
