/*
 * Wraps the recommendation InternalClient. Each method builds a Call, runs it with
 * SessionHandlingClient.executeCall, and turns a null answer into an empty list or a null result.
 * getVisualSearch always gathers the commerce products and the parsed part numbers. It then
 * returns the products as they are, or, for the LAD stack, hands the numbers to ladProducts.
 * ladProducts fetches LAD summaries in one request and rebuilds them, in pid order, as
 * VisualSearchProductLad values.
 */
package com.dranelix.api.client.recommendation.client;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.lad.client.Badge;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.lad.pojo.product.Price;
import com.dranelix.api.client.lad.pojo.product.Summaries;
import com.dranelix.api.client.recommendation.pojo.InternalOutfits;
import com.dranelix.api.client.recommendation.pojo.InternalVisualRecommendations;
import com.dranelix.api.client.recommendation.pojo.InternalVisualSearch;
import com.dranelix.api.client.recommendation.pojo.VisualSearch;
import com.dranelix.api.client.recommendation.pojo.VisualSearchProduct;
import com.dranelix.api.client.recommendation.pojo.VisualSearchProductLad;
import com.dranelix.api.client.recommendation.pojo.VisualSearchProductLadPrice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Products like a product (by pid) and products like a picture. For the LAD stack a picture's
 * matches are read again from the LAD catalogue, so they carry its prices and badges.
 */
public class RecommendationApiClient {

    /**
     * getVisualSearch compares this with its stack argument ignoring case, so "lad" and "Lad" also
     * take the LAD path.
     */
    public static final String STACK_LAD = "LAD";

    private final InternalClient internalClient;
    private final LadApiClient ladApiClient;
    private final SessionHandlingClient okClient;

    public RecommendationApiClient(InternalClient internalClient, LadApiClient ladApiClient, SessionHandlingClient okClient) {
        this.internalClient = internalClient;
        this.ladApiClient = ladApiClient;
        this.okClient = okClient;
    }

    /** The pids visually like the product, best first; empty when the service knows none. */
    public List<Integer> getPidsVisualRecommendations(Integer pid, String brand, String country) {
        // The brand is lower-cased with Locale.ROOT so that the device locale cannot change
        // letters; for example, "NAP" is always sent as "nap".
        InternalVisualRecommendations recommendations = okClient.executeCall(
                internalClient.getVisualRecommendations(pid, brand.toLowerCase(Locale.ROOT), country));
        if (recommendations == null || recommendations.getPids() == null) {
            return new ArrayList<>();
        }
        // The list is copied before removing from it, because the service's list is used as it is
        // and the product must not appear in its own results.
        List<Integer> pids = new ArrayList<>(recommendations.getPids());
        // Because pid is an Integer, remove(Object) is chosen and not remove(int): it drops the
        // first entry equal to the product. For pid 12 and the list [12, 40, 7] the result is [40,
        // 7], not a removal at index 12.
        pids.remove(pid);
        return pids;
    }

    /** The pids of the outfits styled around the product, outfit after outfit; empty when there are none. */
    public List<Integer> getOutfits(Integer pid, boolean includeSlotQueues, Channel channel, Brand brand) {
        InternalOutfits outfits = okClient.executeCall(internalClient.getOutfits(pid, includeSlotQueues, channel.name,
                brand.name.toLowerCase(Locale.ROOT)));
        List<Integer> pids = new ArrayList<>();
        if (outfits == null || outfits.getOutfits() == null) {
            return pids;
        }
        // Outfits are joined in the order they arrive, and duplicates are kept: outfits [1, 2] and
        // [2, 3] give [1, 2, 2, 3]. An outfit without pids adds nothing.
        for (InternalOutfits.Outfit outfit : outfits.getOutfits()) {
            if (outfit.getPids() != null) {
                pids.addAll(outfit.getPids());
            }
        }
        return pids;
    }

    /**
     * Returns null only when the service gave no answer. Otherwise exactly one of the two product
     * lists is filled, chosen by stack; the other is an immutable empty list.
     */
    public VisualSearch getVisualSearch(Brand brand, String country, String language, String stack, String gender, int size,
                                        String image, boolean includeOutOfStock, boolean isEip, String searchProvider) {
        InternalVisualSearch search = okClient.executeCall(internalClient.getVisualSearch(image, brand.name.toLowerCase(Locale.ROOT),
                country, language, stack, gender, size, includeOutOfStock, isEip, searchProvider));
        if (search == null) {
            return null;
        }
        List<VisualSearchProduct> products = new ArrayList<>();
        List<Integer> pids = new ArrayList<>();
        if (search.getResults() != null) {
            for (InternalVisualSearch.Result result : search.getResults()) {
                // The commerce product is kept whether or not its part number is numeric; the two
                // lists are filled independently.
                if (result.getProduct() != null) products.add(result.getProduct());
                try {
                    // A part number that does not parse as an int, or is missing, leaves only this
                    // result out of the pid list. For example, "123" adds 123 and "A12" adds
                    // nothing.
                    pids.add(Integer.parseInt(result.getPartNumber()));
                } catch (NumberFormatException | NullPointerException e) {
                    // a part number that is no pid has no LAD product
                }
            }
        }
        // Outside LAD the parsed pids are not used, and the service's products are returned
        // unchanged.
        if (!STACK_LAD.equalsIgnoreCase(stack)) {
            return new VisualSearch(search.getImageUrl(), products, Collections.emptyList());
        }
        // On the LAD path the service's own products are dropped, and only the LAD catalogue's
        // view of the same pids is returned.
        return new VisualSearch(search.getImageUrl(), Collections.emptyList(), ladProducts(country, language, pids));
    }

    /** The LAD products of the pids, in the order of the pids. */
    private List<VisualSearchProductLad> ladProducts(String country, String language, List<Integer> pids) {
        List<VisualSearchProductLad> products = new ArrayList<>();
        // With no pids, the LAD catalogue is not called at all.
        if (pids.isEmpty()) {
            return products;
        }
        // A language that Language.getLanguage does not resolve falls back to English rather than
        // failing the request.
        Language ladLanguage = Language.getLanguage(language);
        // All the pids go to the LAD client in one request, with the pid count and 0 as its last
        // two arguments.
        List<Summaries> summaries = ladApiClient.getLadProductSummariesRequestBuilderFactory()
                .createByPids(country, ladLanguage != null ? ladLanguage : Language.EN, pids, pids.size(), 0)
                .getProductSummaries().getSummaries();
        // Summaries are indexed by product id so that the output can follow the pid order whatever
        // order the catalogue returns. If an id repeats, the last summary wins.
        Map<Integer, Summaries> byPid = new HashMap<>();
        for (Summaries summary : summaries) {
            byPid.put(summary.getProductId(), summary);
        }
        // The result follows the search ranking, and pids without a summary are dropped. Pids [5,
        // 9, 3] with summaries for 3 and 5 give [5, 3].
        for (Integer pid : pids) {
            Summaries summary = byPid.get(pid);
            if (summary == null) continue;
            List<String> badges = new ArrayList<>();
            if (summary.getBadges() != null) {
                for (Badge badge : summary.getBadges()) {
                    // Only each badge's type string is kept.
                    badges.add(badge.type);
                }
            }
            Price price = summary.getPrice();
            // A summary with no price still gets a price object, with all five values null, so
            // VisualSearchProductLad.getPrice is never null here.
            VisualSearchProductLadPrice ladPrice = price == null ? new VisualSearchProductLadPrice(null, null, null, null, null)
                    : new VisualSearchProductLadPrice(price.getAmount(), price.getCurrency(), price.getDiscountPercent(),
                    price.getDivisor(), price.getOriginalAmount());
            // The designer name is null when the summary has no brand designer.
            products.add(new VisualSearchProductLad(pid, summary.getName(),
                    summary.getBrandDesigner() != null ? summary.getBrandDesigner().getName() : null, badges, ladPrice));
        }
        return products;
    }
}
