/*
 * Holds a promotion type, a list of string arguments, sale and authentication flags fixed at
 * construction, and an optional set of filters assigned later.
 */
package com.dranelix.android.base.core.rx.observable.link.pojo;

import com.dranelix.api.client.event.pojo.PromotionType;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterList;

import java.util.HashSet;
import java.util.List;

public class UrlParsedData {
    private PromotionType promotionType;
    private List<String> arguments;
    private boolean isSale;
    private boolean needsAuthentication;
    /**
     * Stays null until setFilters is called, since the constructor does not set it, so callers
     * must check before iterating.
     */
    private HashSet<FilterList> filters;


    public UrlParsedData(PromotionType promotionType, List<String> arguments, boolean isSale,
                         boolean needsAuthentication) {
        this.promotionType = promotionType;
        // Keeps the caller's list reference, so later changes to that list show through
        // getArguments.
        this.arguments = arguments;
        this.isSale = isSale;
        this.needsAuthentication = needsAuthentication;
    }

    /**
     * The promotion type is the only constructor value that can be replaced later; the arguments
     * and both flags stay as constructed.
     */
    public void setPromotionType(PromotionType promotionType) {
        this.promotionType = promotionType;
    }

    public PromotionType getPromotionType() {
        return promotionType;
    }

    public List<String> getArguments() {
        return arguments;
    }

    public HashSet<FilterList> getFilters() {
        return filters;
    }

    public void setFilters(HashSet<FilterList> filters) {
        this.filters = filters;
    }

    public boolean isSale() {
        return isSale;
    }

    public boolean needsAuthentication() {
        return needsAuthentication;
    }

    @Override
    public String toString() {
        // Filters are left out of this text, so two instances that differ only in filters print
        // the same.
        return "UrlParsedData{" +
                "promotionType=" + promotionType +
                ", arguments=" + arguments +
                ", isSale=" + isSale +
                ", needsAuthentication=" + needsAuthentication +
                '}';
    }
}
