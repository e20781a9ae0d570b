/*
 * Turns each request into a Retrofit Call from InternalClient and hands it to
 * SessionHandlingClient's executeCall, returning that result as is. Both methods put the
 * lowercased channel in the path and the country and language iso code in the query. The brand is
 * only kept for getBrand.
 */
package com.dranelix.api.client.bag.client;

import com.dranelix.api.client.bag.pojo.BasketSync;
import com.dranelix.api.client.bag.pojo.BasketTransaction;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The bag of the web shop's basket API for one brand: read it, or send the pending transactions
 * and get back the bag with each transaction's result. Failures arrive as ApiException.
 */
public class BagApiClient {

    private final SessionHandlingClient okClient;
    private final InternalClient internalClient;
    private final Brand brand;

    public BagApiClient(SessionHandlingClient okClient, InternalClient internalClient, Brand brand) {
        this.okClient = okClient;
        this.internalClient = internalClient;
        this.brand = brand;
    }

    public Brand getBrand() {
        return brand;
    }

    public BasketSync getBag(String country, Language language, Channel channel) {
        return okClient.executeCall(internalClient.getBag(channel(channel), country, language.iso));
    }

    public BasketSync syncBasket(List<BasketTransaction> transactions, String country, Language language, Channel channel,
                                 Map<String, String> headers) {
        // A LinkedHashMap with the single key transactionList becomes the request body. A null
        // header map is replaced with an empty one, since Retrofit rejects a null @HeaderMap.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("transactionList", transactions);
        return okClient.executeCall(internalClient.syncBasket(channel(channel), country, language.iso, body,
                headers == null ? Collections.emptyMap() : headers));
    }

    private static String channel(Channel channel) {
        return channel.name.toLowerCase(Locale.ROOT);
    }
}
