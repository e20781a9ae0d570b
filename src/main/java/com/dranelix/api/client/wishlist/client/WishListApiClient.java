/*
 * Each public method turns Channel into a lower-case path segment and Language into its iso code,
 * builds the Call on InternalClient, and returns whatever SessionHandlingClient.executeCall yields
 * for it. Sync and refresh assemble their bodies as insertion-ordered maps. The Brand is only
 * stored and exposed; no request sends it.
 */
package com.dranelix.api.client.wishlist.client;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.wishlist.pojo.WishListItem;
import com.dranelix.api.client.wishlist.pojo.WishListItems;
import com.dranelix.api.client.wishlist.pojo.WishListSync;
import com.dranelix.api.client.wishlist.pojo.WishListTransaction;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The legacy wish list API for one brand: read a page of the customer's items, add or remove one
 * item, send pending transactions (signed in), or refresh a signed-out customer's local items.
 * Failures arrive as ApiException.
 */
public class WishListApiClient {

    /**
     * Runs every Call built from internalClient, so no request leaves before executeCall is
     * reached.
     */
    private final SessionHandlingClient okClient;
    private final InternalClient internalClient;
    private final Brand brand;

    public WishListApiClient(SessionHandlingClient okClient, InternalClient internalClient, Brand brand) {
        this.okClient = okClient;
        this.internalClient = internalClient;
        this.brand = brand;
    }

    public Brand getBrand() {
        return brand;
    }

    /**
     * A null itemIds sends no itemId parameter. A null language or channel throws
     * NullPointerException before any request is built.
     */
    public WishListItems getWishList(List<Integer> itemIds, boolean withSummaries, String userName, String country,
                                     Channel channel, Language language, int offset, int limit) {
        return okClient.executeCall(internalClient.getWishList(channel(channel), itemIds, withSummaries, userName, country,
                language.iso, offset, limit));
    }

    public WishListSync addItem(String userName, String sku, Channel channel, Map<String, String> headers) {
        return okClient.executeCall(internalClient.addItem(channel(channel), sku, userName, headers(headers)));
    }

    public WishListSync removeItem(Integer itemId, Channel channel) {
        return okClient.executeCall(internalClient.removeItem(channel(channel), itemId));
    }

    /**
     * The body's key names match the list fields WishListSync reads back, so the server receives
     * and returns the same shapes.
     */
    public WishListSync syncWishList(List<WishListTransaction> transactions, List<WishListItem> localItems,
                                     boolean transactionsPresent, String userName, String country, Channel channel,
                                     Language language, int offset, int limit, Map<String, String> headers) {
        // LinkedHashMap keeps the keys in the order they are put. A null list is stored as is, not
        // replaced.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("transactionList", transactions);
        body.put("wishListItemList", localItems);
        body.put("transactionsPresent", transactionsPresent);
        return okClient.executeCall(internalClient.syncWishList(channel(channel), userName, country, language.iso,
                offset, limit, body, headers(headers)));
    }

    /**
     * Unlike sync, this sends only the local items, with no transactions, account, channel, paging
     * or headers.
     */
    public WishListSync refreshLocalWishList(List<WishListItem> localItems, String country, Language language) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("wishListItemList", localItems);
        return okClient.executeCall(internalClient.refreshLocalWishList(country, language.iso, body));
    }

    private static String channel(Channel channel) {
        return channel.name.toLowerCase(Locale.ROOT);
    }

    private static Map<String, String> headers(Map<String, String> headers) {
        return headers == null ? Collections.emptyMap() : headers;
    }
}
