/*
 * Adds the designer's name to the shared suggestion fields and passes every other argument to
 * AutoSuggest's full constructor. In the argument list, designer sits between groupPosition and
 * type.
 */
package com.dranelix.api.client.search.pojo;

/** A suggested product and the name of its designer. */
public class AutoSuggestProduct extends AutoSuggest {
    private final String designer;

    public AutoSuggestProduct(String name, Integer id, Integer position, Integer groupPosition, String designer,
                              AutoSuggestType type, String searchQuery, boolean defaultSearch) {
        super(name, id, position, groupPosition, type, searchQuery, defaultSearch);
        this.designer = designer;
    }

    public String getDesigner() {
        return designer;
    }
}
