/*
 * Plain data holder for one search suggestion, which the category, designer and product subclasses
 * extend through the seven-argument constructor. Name, id and type are fixed once built. Position,
 * search query and the default-search flag have setters, so a caller can renumber or retarget a
 * suggestion after it is created.
 */
package com.dranelix.api.client.search.pojo;

/**
 * One suggestion of the search screen: its text, the id of what it names, where it sits (index in
 * its group, index of the group), its kind and the phrase to search when picked.
 */
public class AutoSuggest {
    private final String name;
    private final Integer id;
    /**
     * Boxed, so it may be null. It is the only placement value that can be changed after
     * construction.
     */
    private Integer position;
    /**
     * Left null by the six-argument constructor. There is no setter, so it keeps the value it was
     * built with.
     */
    private Integer groupPosition;
    private final AutoSuggestType type;
    private String searchQuery;
    private boolean defaultSearch;

    /**
     * Delegates to the full constructor with a null group position.
     */
    public AutoSuggest(String name, Integer id, Integer position, AutoSuggestType type, String searchQuery,
                       boolean defaultSearch) {
        this(name, id, position, null, type, searchQuery, defaultSearch);
    }

    public AutoSuggest(String name, Integer id, Integer position, Integer groupPosition, AutoSuggestType type,
                       String searchQuery, boolean defaultSearch) {
        this.name = name;
        this.id = id;
        this.position = position;
        this.groupPosition = groupPosition;
        this.type = type;
        this.searchQuery = searchQuery;
        this.defaultSearch = defaultSearch;
    }

    public String getName() {
        return name;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getGroupPosition() {
        return groupPosition;
    }

    public AutoSuggestType getType() {
        return type;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public boolean isDefaultSearch() {
        return defaultSearch;
    }

    public void setDefaultSearch(boolean defaultSearch) {
        this.defaultSearch = defaultSearch;
    }
}
