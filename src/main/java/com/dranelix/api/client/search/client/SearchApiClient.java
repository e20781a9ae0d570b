/*
 * Wraps one brand's search InternalClient. Each public method builds a Call, runs it with
 * SessionHandlingClient.executeCall, and turns a missing answer into an empty list.
 * getSearchAutoSuggests walks the groups in order and hands each entry to toAutoSuggest, which
 * picks the AutoSuggest kind by document type and reads numeric ids through toId. The stored brand
 * is only reported by getBrand and is never sent with a request.
 */
package com.dranelix.api.client.search.client;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.search.pojo.AutoSuggest;
import com.dranelix.api.client.search.pojo.AutoSuggestCategory;
import com.dranelix.api.client.search.pojo.AutoSuggestDesigner;
import com.dranelix.api.client.search.pojo.AutoSuggestProduct;
import com.dranelix.api.client.search.pojo.AutoSuggestType;
import com.dranelix.api.client.search.pojo.InternalAutoSuggestDTO;
import com.dranelix.api.client.search.pojo.InternalGroupFieldResultDTO;
import com.dranelix.api.client.search.pojo.InternalGroupResultDTO;
import com.dranelix.api.client.search.pojo.Pids;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Search suggestions and results of one brand's search service. */
public class SearchApiClient {
    /**
     * toAutoSuggest's switch matches these exactly, case included, so "Designer" becomes a plain
     * suggestion.
     */
    private static final String DOCUMENT_DESIGNER = "designer";
    private static final String DOCUMENT_CATEGORY = "category";
    private static final String DOCUMENT_PRODUCT = "product";

    private final InternalClient internalClient;
    private final SessionHandlingClient okClient;
    private final Brand brand;

    public SearchApiClient(InternalClient internalClient, SessionHandlingClient okClient, Brand brand) {
        this.internalClient = internalClient;
        this.okClient = okClient;
        this.brand = brand;
    }

    public Brand getBrand() {
        return brand;
    }

    /**
     * The suggestions of every group, in the service's order; each knows its index in its group and
     * the index of its group. Designers, categories and products become their own kinds; any other
     * document is a plain suggestion that searches its caption.
     */
    public List<AutoSuggest> getSearchAutoSuggests(String countryIso, Language language, String phrase) {
        // A null language is passed as a null parameter, which Retrofit leaves out of the query.
        InternalGroupFieldResultDTO result = okClient.executeCall(
                internalClient.getAutoSuggests(countryIso, language != null ? language.iso : null, phrase));
        List<AutoSuggest> suggestions = new ArrayList<>();
        if (result == null || result.getGroupResultDTOs() == null) {
            return suggestions;
        }
        List<InternalGroupResultDTO> groups = result.getGroupResultDTOs();
        // group and position are plain list indices: the first entry of the second group gets
        // position 0 and group 1. A group whose suggestions are null is skipped, but it still uses
        // up its index.
        for (int group = 0; group < groups.size(); group++) {
            List<InternalAutoSuggestDTO> dtos = groups.get(group).getAutosuggestDTOs();
            if (dtos == null) {
                continue;
            }
            for (int position = 0; position < dtos.size(); position++) {
                suggestions.add(toAutoSuggest(dtos.get(position), position, group));
            }
        }
        return suggestions;
    }

    /** The ids of the products the phrase finds with the given filters; none when nothing is found. */
    public List<Integer> getSearchPids(String countryIso, Language language, String phrase, List<Integer> sizeIds,
                                       List<Integer> brandIds, List<Integer> categoryIds) {
        Pids pids = okClient.executeCall(internalClient.getPids(countryIso, language != null ? language.iso : null,
                phrase, sizeIds, brandIds, categoryIds));
        // The service's list is returned as it is; when there is no answer the result is an
        // immutable empty list.
        return pids == null || pids.getPids() == null ? Collections.emptyList() : pids.getPids();
    }

    /**
     * A static, package-private helper that uses no client state. A null document type becomes ""
     * because switching on a null String throws NullPointerException.
     */
    static AutoSuggest toAutoSuggest(InternalAutoSuggestDTO dto, int position, int group) {
        String type = dto.getDocumentType() == null ? "" : dto.getDocumentType();
        switch (type) {
            case DOCUMENT_DESIGNER:
                // Designers show their designer name, or the caption when the name is missing. The
                // id comes from designerId, and the key is passed through.
                return new AutoSuggestDesigner(dto.getDesignerName() != null ? dto.getDesignerName() : dto.getCaption(),
                        toId(dto.getDesignerId()), position, group, dto.getKey(), AutoSuggestType.AUTO_SUGGEST_DESIGNER,
                        null, false);
            case DOCUMENT_CATEGORY:
                // Categories carry no numeric id, only the caption and the key.
                return new AutoSuggestCategory(dto.getCaption(), null, position, group, dto.getKey(),
                        AutoSuggestType.AUTO_SUGGEST_CATEGORY, null, false);
            case DOCUMENT_PRODUCT:
                // For products the key itself is the id, so a key of " 1234 " gives 1234, and a
                // non-numeric key gives a null id.
                return new AutoSuggestProduct(dto.getCaption(), toId(dto.getKey()), position, group, dto.getDesignerName(),
                        AutoSuggestType.AUTO_SUGGEST_PRODUCT, null, false);
            default:
                // The caption is passed twice, as the shown text and as the phrase to search.
                return new AutoSuggest(dto.getCaption(), null, position, group, AutoSuggestType.AUTO_SUGGEST_DEFAULT,
                        dto.getCaption(), false);
        }
    }

    /** A numeric id, or null when the service sent none or a non-numeric one. */
    private static Integer toId(String id) {
        try {
            // The id is trimmed before parsing: "12" and " 12 " give 12, while "12a" gives null
            // because of the catch.
            return id == null ? null : Integer.valueOf(id.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
