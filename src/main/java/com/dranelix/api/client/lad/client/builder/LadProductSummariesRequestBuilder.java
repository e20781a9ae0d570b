/*
 * Builds and sends one listing request to the summaries endpoint. A Factory method picks the
 * listing's source and writes it into the query map. The caller may then change the page, filters,
 * sale flag or sort on the same builder. getProductSummaries sends brand, country, language, limit
 * and offset in the path and the map as query parameters. The map persists between calls, so each
 * call after a change requests the moved or narrowed page of the same listing.
 */
package com.dranelix.api.client.lad.client.builder;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.lad.client.InternalClient;
import com.dranelix.api.client.lad.client.ItemVisibility;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One page of a product listing of the LAD API: the list it is made from (categories, designers,
 * part numbers, a custom list, what's new or the EIP preview), the page and whether only products
 * on sale are wanted.
 */
public class LadProductSummariesRequestBuilder {

    private final InternalClient internalClient;
    private final SessionHandlingClient okClient;
    private final Brand brand;
    private final String country;
    private final Language language;
    /**
     * Not final, because setPage moves the same builder to another page.
     */
    private int limit;
    private int offset;
    /**
     * Insertion-ordered, so parameters go out in the order they were first set. It holds both the
     * listing's source key and any filters, and a filter overwrites the source when they share a
     * key such as categoryIds.
     */
    private final Map<String, String> query = new LinkedHashMap<>();

    /**
     * limit and offset arrive as Integer and are unboxed into ints here, so a null page size or
     * offset throws NullPointerException.
     */
    private LadProductSummariesRequestBuilder(InternalClient internalClient, SessionHandlingClient okClient, Brand brand,
                                              String country, Language language, Integer limit, Integer offset) {
        this.internalClient = internalClient;
        this.okClient = okClient;
        this.brand = brand;
        this.country = country;
        this.language = language;
        this.limit = limit;
        this.offset = offset;
    }

    private LadProductSummariesRequestBuilder with(String key, String value) {
        // Null values are dropped, so createByEIPPreview with no custom list sends no customList
        // parameter at all.
        if (value != null) query.put(key, value);
        return this;
    }

    /** Only the products on sale when true; a null value leaves the listing as it is. */
    public void setOnSale(Boolean onSale) {
        // String.valueOf writes "true" or "false".
        if (onSale != null) query.put("onSale", String.valueOf(onSale));
        else query.remove("onSale");
    }

    /** Another page of the same listing. */
    public void setPage(int limit, int offset) {
        // Only the page changes; the query map, and with it the listing and its filters, stays as
        // it is.
        this.limit = limit;
        this.offset = offset;
    }

    /** Narrows the listing by a query parameter (ids joined by commas); an empty list removes it. */
    public void setFilter(String key, List<?> values) {
        // Replaces any value under the key, including the one the factory set. For example,
        // setFilter("categoryIds", [7]) on a listing created for categories [3, 4] asks for
        // category 7 only.
        if (values == null || values.isEmpty()) query.remove(key);
        else query.put(key, join(values));
    }

    /** The order of the listing (a {@link SortType} value); null keeps the listing's own order. */
    public void setSort(String sort) {
        if (sort != null) query.put("sort", sort);
        else query.remove("sort");
    }

    public SummariesResponse getProductSummaries() {
        // Brand and country are lower-cased with Locale.ROOT, as in the details request; the map
        // is sent as it stands at this call.
        return SummariesResponse.from(okClient.executeCall(internalClient.getSummaries(
                brand.name.toLowerCase(Locale.ROOT), country.toLowerCase(Locale.ROOT), language.iso,
                limit, offset, query)));
    }

    /**
     * Joins with commas and no spaces, using each value's toString: [12, 7, 40] becomes "12,7,40"
     * and an empty list gives "". A null list throws NullPointerException at the loop.
     */
    private static String join(List<?> values) {
        StringBuilder joined = new StringBuilder();
        for (Object value : values) {
            if (joined.length() > 0) joined.append(',');
            joined.append(value);
        }
        return joined.toString();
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
         * Every create method goes through here, so all builders of one Factory share its brand,
         * service and session client.
         */
        private LadProductSummariesRequestBuilder create(String country, Language language, Integer limit, Integer offset) {
            return new LadProductSummariesRequestBuilder(internalClient, okClient, brand, country, language, limit, offset);
        }

        public LadProductSummariesRequestBuilder createByCategory(String country, Language language, List<Integer> categoryIds,
                                                                  Integer limit, Integer offset) {
            // An empty id list joins to "", which is not null, so with() still sets categoryIds,
            // with an empty value.
            return create(country, language, limit, offset).with("categoryIds", join(categoryIds));
        }

        public LadProductSummariesRequestBuilder createByDesigner(String country, Language language, List<Integer> designerIds,
                                                                  Integer limit, Integer offset) {
            return create(country, language, limit, offset).with("brandIds", join(designerIds));
        }

        public LadProductSummariesRequestBuilder createByPids(String country, Language language, List<Integer> pids,
                                                              Integer limit, Integer offset) {
            return create(country, language, limit, offset).with("pids", join(pids));
        }

        public LadProductSummariesRequestBuilder createByCustomListUrlKey(String country, Language language, String customListUrlKey,
                                                                          Integer limit, Integer offset) {
            return create(country, language, limit, offset).with("customList", customListUrlKey);
        }

        public LadProductSummariesRequestBuilder createByWhatsNew(String country, Language language, WhatsNew whatsNew,
                                                                  Integer limit, Integer offset) {
            // NOW is sent as "now"; a null whatsNew throws NullPointerException here.
            return create(country, language, limit, offset).with("whatsNew", whatsNew.name().toLowerCase(Locale.ROOT));
        }

        /** The products of the given visibility, of a custom list when one is given. */
        public LadProductSummariesRequestBuilder createByEIPPreview(String country, Language language, ItemVisibility visibility,
                                                                    Integer limit, Integer offset, String customList) {
            // visibility.value is "eip" or "any"; a null visibility throws NullPointerException.
            return create(country, language, limit, offset).with("visibility", visibility.value).with("customList", customList);
        }
    }
}
