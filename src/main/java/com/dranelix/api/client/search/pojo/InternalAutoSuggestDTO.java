/*
 * Carries one auto-suggest search entry as plain string properties, each read and written through
 * its own getter and setter with no validation, defaulting or conversion. Instances start with
 * every field null and are filled field by field, then collected in lists held by the group result
 * class.
 */
package com.dranelix.api.client.search.pojo;

public class InternalAutoSuggestDTO {

    private String designerName;
    private String pageUrl;
    private String designerId;
    private String topNavigationId;
    private String topNavigationName;
    private String topNavigationEnglishName;
    private String colourFilter;

    /**
     * These three fields sit apart from the designer and navigation fields, but nothing in the
     * class links or checks them together, so any combination may be null.
     */
    private String documentType;
    private String caption;
    private String key;

    private String documentClientType;

    /**
     * Needed by code that creates the entry empty and fills it through setters; super() only runs
     * Object's constructor.
     */
    public InternalAutoSuggestDTO() {
         super();
    }

    public String getDesignerName() {
        return designerName;
    }

    /**
     * Setters store the given reference as is, so null or empty strings pass through unchanged.
     */
    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getDesignerId() {
        return designerId;
    }

    public void setDesignerId(String designerId) {
        this.designerId = designerId;
    }

    public String getTopNavigationId() {
        return topNavigationId;
    }

    public void setTopNavigationId(String topNavigationId) {
        this.topNavigationId = topNavigationId;
    }

    public String getTopNavigationName() {
        return topNavigationName;
    }

    public void setTopNavigationName(String topNavigationName) {
        this.topNavigationName = topNavigationName;
    }

    public String getTopNavigationEnglishName() {
        return topNavigationEnglishName;
    }

    public void setTopNavigationEnglishName(String topNavigationEnglishName) {
        this.topNavigationEnglishName = topNavigationEnglishName;
    }

    public String getColourFilter() {
        return colourFilter;
    }

    public void setColourFilter(String colourFilter) {
        this.colourFilter = colourFilter;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDocumentClientType() {
        return documentClientType;
    }

    public void setDocumentClientType(String documentClientType) {
        this.documentClientType = documentClientType;
    }
}
