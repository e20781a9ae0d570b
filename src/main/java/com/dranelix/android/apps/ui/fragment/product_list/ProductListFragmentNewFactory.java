/*
 * Creates ProductListNewFragment instances and packs their settings into an arguments Bundle. Each
 * public overload picks the criterion key (category key, search term or what's new) and fills
 * defaults for the values it does not take. The private newInstance writes each value under its
 * key and attaches the Bundle to the fragment. The key constants are public so code reading the
 * Bundle can use the same strings.
 */
package com.dranelix.android.apps.ui.fragment.product_list;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ProductListFragmentNewFactory {

    public static final String CATEGORY_KEY = "CATEGORY_KEY";
    public static final String FACETS = "FACETS";
    public static final String CATEGORY_KEY_FACET = "CATEGORY_KEY_FACET";
    public static final String ORIGINAL_CATEGORY_KEY_FACET = "ORIGINAL_CATEGORY_KEY_FACET";
    public static final String SEARCH_TERM = "SEARCH_TERM";
    public static final String WHATS_NEW = "WHATS_NEW";
    public static final String ORDER_BY = "ORDER_BY";
    public static final String CALLING_PAGE_NAME = "CALLING_PAGE_NAME";
    public static final String NEEDS_AUTHENTICATION = "NEEDS_AUTHENTICATION";

    /**
     * Facets default to an empty map, orderBy and callingPageName to null, and needsAuthentication
     * is always false in every overload.
     */
    public static ProductListNewFragment newInstanceByCategoryKey(String categoryKey, String fragmentTitle, Boolean onSale) {
        return newInstance(CATEGORY_KEY, categoryKey, fragmentTitle, onSale,  false, new HashMap<>(), null, null);
    }

    public static ProductListNewFragment newInstanceByCategoryKey(String categoryKey, String fragmentTitle, Boolean onSale, HashMap<String, List<String>> categoryKeyFacet) {
        return newInstance(CATEGORY_KEY, categoryKey, fragmentTitle, onSale,false, categoryKeyFacet, null, null);
    }

    public static ProductListNewFragment newInstanceByCategoryKey(String categoryKey, String fragmentTitle, Boolean onSale, HashMap<String, List<String>> categoryKeyFacet, Integer orderBy) {
        return newInstance(CATEGORY_KEY, categoryKey, fragmentTitle, onSale, false, categoryKeyFacet, orderBy, null);
    }

    /**
     * onSale is left null for searches, so a reader of ON_SALE sees null rather than false.
     */
    public static ProductListNewFragment newInstanceBySearchTerm(String searchTerm, String fragmentTitle, String callingPageName) {
        return newInstance(SEARCH_TERM, searchTerm, fragmentTitle, null, false, new HashMap<>(), null, callingPageName);
    }

    /**
     * No criterion value is passed, so WHATS_NEW is stored with a null string and only the
     * presence of the key marks this mode.
     */
    public static ProductListNewFragment newInstanceByWhatsNew(String fragmentTitle, Boolean onSale, Integer orderBy) {
        return newInstance(WHATS_NEW, null, fragmentTitle, onSale,  false, new HashMap<>(), orderBy, null);
    }

    /**
     * criteriaField names the Bundle key for the criterion, and criteriaValue's runtime type
     * chooses how it is written.
     */
    private static ProductListNewFragment newInstance(String criteriaField, Object criteriaValue, String fragmentTitle, Boolean onSale, Boolean needsAuthentication, HashMap<String, List<String>> categoryKeyFacets, Integer orderBy, String callingPageName) {
        ProductListNewFragment productListFragment = new ProductListNewFragment();
        Bundle bundle = new Bundle();
        // FRAGMENT_TITLE and ON_SALE are literal keys with no matching constant, so readers must
        // spell them the same way.
        bundle.putString("FRAGMENT_TITLE", fragmentTitle);
        // Integer and String are Serializable too, so they are checked first to use typed puts; a
        // String category key goes through putString, not putSerializable. A non-null value that
        // is none of these types is not stored at all.
        if(criteriaValue instanceof Integer){
            bundle.putInt(criteriaField, (Integer) criteriaValue);
        }else if(criteriaValue instanceof String){
            bundle.putString(criteriaField, (String) criteriaValue);
        }else if(criteriaValue instanceof Serializable){
            bundle.putSerializable(criteriaField, (Serializable) criteriaValue);
        }else if(criteriaValue == null){
            bundle.putString(criteriaField, null);
        }
        // Boxed values are stored with putSerializable so null survives; an orderBy of null is
        // kept as a null entry instead of the 0 that putInt would need.
        bundle.putSerializable(FACETS, categoryKeyFacets);
        bundle.putSerializable("ON_SALE", onSale);
        bundle.putSerializable(NEEDS_AUTHENTICATION, needsAuthentication);
        bundle.putSerializable(ORDER_BY, orderBy);
        bundle.putString(CALLING_PAGE_NAME, callingPageName);
        // Arguments are attached here, before the fragment is returned to the caller.
        productListFragment.setArguments(bundle);
        return productListFragment;
    }
}
