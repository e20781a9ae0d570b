/*
 * Adds a URL key to the shared suggestion fields and passes every other argument to AutoSuggest's
 * full constructor. In the argument list, urlKey sits between groupPosition and type.
 */
package com.dranelix.api.client.search.pojo;

/** A suggested category, opened by its URL key. */
public class AutoSuggestCategory extends AutoSuggest {
    private final String urlKey;

    public AutoSuggestCategory(String name, Integer id, Integer position, Integer groupPosition, String urlKey,
                               AutoSuggestType type, String searchQuery, boolean defaultSearch) {
        super(name, id, position, groupPosition, type, searchQuery, defaultSearch);
        this.urlKey = urlKey;
    }

    public String getUrlKey() {
        return urlKey;
    }
}
