/*
 * Fetches one product's details from the LAD API. The Factory holds the brand-wide parts (Retrofit
 * service, session client, brand), and createByPid fixes the country, language and product id into
 * an immutable builder. getProductDetailsData then sends the request and repeats it on each call.
 */
package com.dranelix.api.client.lad.client.builder;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.lad.client.InternalClient;
import com.dranelix.api.client.lad.pojo.product.DetailsData;

import java.util.Locale;

/** The details of one product of the LAD API, in a country and language. */
public class LadProductDetailsRequestBuilder {

    private final InternalClient internalClient;
    private final SessionHandlingClient okClient;
    private final Brand brand;
    private final String country;
    private final Language language;
    /**
     * All fields are final, so a builder always asks for the same product in the same country and
     * language.
     */
    private final int pid;

    private LadProductDetailsRequestBuilder(InternalClient internalClient, SessionHandlingClient okClient, Brand brand,
                                            String country, Language language, int pid) {
        this.internalClient = internalClient;
        this.okClient = okClient;
        this.brand = brand;
        this.country = country;
        this.language = language;
        this.pid = pid;
    }

    public DetailsData getProductDetailsData() {
        // Brand name and country are lower-cased with Locale.ROOT so the path does not change with
        // the device locale; "GB" becomes "gb". The language goes as its iso value unchanged.
        return okClient.executeCall(internalClient.getDetails(brand.name.toLowerCase(Locale.ROOT),
                country.toLowerCase(Locale.ROOT), language.iso, pid));
    }

    public static class Factory {
        private final InternalClient internalClient;
        private final SessionHandlingClient okClient;
        private final Brand brand;

        public Factory(InternalClient internalClient, SessionHandlingClient okClient, Brand brand) {
            this.internalClient = internalClient;
            this.okClient = okClient;
            this.brand = brand;
        }

        /**
         * pid is not checked and is placed in the path as given.
         */
        public LadProductDetailsRequestBuilder createByPid(String country, Language language, int pid) {
            return new LadProductDetailsRequestBuilder(internalClient, okClient, brand, country, language, pid);
        }
    }
}
