/*
 * Builds and runs a paged product-list request, choosing the lookup by category key, by search
 * term or by what's-new, then reshaping the returned facets before the observer sees them. Callers
 * adjust state through setters (page, facets, sort, selected category) and then call subscribe,
 * which rebuilds the observable from that state each time. After each response buildCategoryFacets
 * may change parameterValue, originalParameterValue and the parameter type, so a what's-new flow
 * can become a category-key flow for later subscriptions. parameterValue is the current, possibly
 * narrowed category path, while originalParameterValue keeps the root that category selections are
 * appended to.
 */
package com.dranelix.android.apps.core.api.lad.product.flow;

import android.annotation.SuppressLint;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.dranelix.android.base.core.rx.observable.api.ProductObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.utils.CategoryUtils;
import com.dranelix.android.base.utils.FacetUtils;
import com.obrario.sdk.product.model.Category;
import com.obrario.sdk.product.model.ProductList;
import com.obrario.sdk.product.model.facets.Facet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * This Flow gets product list by category key, search term or whats new(filtered)<br>
 * inputs: {@link ParameterType} which wraps an integer field(holding an int corresponding to the parameter type)<br>
 * and a String field with the parameter to search by(e.g. category key, search term) <br>
 * outputs: ProductList containing ProductSummaries
 */
public class ProductListFlow extends ObservableUiFlow<ProductList> {

    /**
     * Page size for every main request; the helper lookups in buildCategoryFacets ask for only 2
     * items because only their facets are read.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Compared with the number of '/'-separated segments of parameterValue, not a zero-based
     * depth: 'Man/Clothing/Top' splits into 3 and so matches CATEGORY_SECOND_LEVEL.
     */
    private static final int CATEGORY_SECOND_LEVEL = 3;
    private static final int CATEGORY_THIRD_LEVEL = 4;

    private final ProductObservables productObservables;

    private ParameterType parameterType;
    private String parameterValue;
    private String originalParameterValue;  // keep the parent category or keyword
    /**
     * Selected facet filters; when null or empty, getObservable uses the request overloads that
     * take no facets.
     */
    private Map<String, List<String>> facets;
    /**
     * Passed to every request as is, null included; starts null.
     */
    private Integer sortOption;

    /**
     * Recomputed on every response by buildCategoryFacets from a blocking designer lookup on
     * originalParameterValue, and false when that value is null.
     */
    private boolean isDesignerProductList = false;
    /**
     * Starts at ProductObservables.INITIAL_PAGE_REQUEST and changes only through setCurrentPage,
     * so paging callers must set it before each subscribe.
     */
    private int currentPage;

    /**
     * Both values start equal, so isFilteringByCategory is false until setSelectedCategory or a
     * setter makes them differ.
     */
    protected ProductListFlow(ProductObservables productObservables, @ParameterType.Type int parameterType, String parameterValue) {
        this.parameterType = new ParameterType();
        this.productObservables = productObservables;
        this.parameterValue = parameterValue;
        this.originalParameterValue = parameterValue;
        this.facets = new HashMap<>();
        this.currentPage = ProductObservables.INITIAL_PAGE_REQUEST;
        this.parameterType.setParameterType(parameterType);
        this.sortOption = null;
    }

    /**
     * Starts from an already-narrowed value; the facets map is stored by reference, so later
     * changes the caller makes to it reach the next request, and null is accepted.
     */
    protected ProductListFlow(ProductObservables productObservables, @ParameterType.Type int parameterType, String parameterValue, String originalParameterValue, Map<String, List<String>> facets) {
        this(productObservables, parameterType, parameterValue);

        this.facets = facets;
        this.originalParameterValue = originalParameterValue;
    }


    /**
     * Picks one of six ProductObservables calls: the lookup matching the type, then the overload
     * with or without facets. Every result is mapped through buildCategoryFacets. WHATS_NEW does
     * not send parameterValue with its request.
     */
    @SuppressLint("WrongConstant")
    private Observable<ProductList> getObservable() {
        Observable<ProductList> observable;
        switch (parameterType.getParameterType()) {
            case ParameterType.CATEGORY_KEY:
                observable = facets == null || facets.isEmpty() ?
                        productObservables.getProductListObservableByCategoryKey(parameterValue, currentPage, DEFAULT_PAGE_SIZE, sortOption).map(this::buildCategoryFacets) :
                        productObservables.getProductListObservableByCategoryKey(parameterValue, currentPage, DEFAULT_PAGE_SIZE, facets, sortOption).map(this::buildCategoryFacets);
                break;
            case ParameterType.SEARCH_TERM:
                observable = facets == null || facets.isEmpty() ?
                        productObservables.getProductListObservableBySearchTerm(parameterValue, currentPage, DEFAULT_PAGE_SIZE, sortOption).map(this::buildCategoryFacets) :
                        productObservables.getProductListObservableBySearchTerm(parameterValue, currentPage, DEFAULT_PAGE_SIZE, facets, sortOption).map(this::buildCategoryFacets);
                break;
            case ParameterType.WHATS_NEW:
                observable = facets == null || facets.isEmpty() ?
                        productObservables.getProductListObservableByWhatsNew(currentPage, DEFAULT_PAGE_SIZE, sortOption).map(this::buildCategoryFacets) :
                        productObservables.getProductListObservableByWhatsNew(currentPage, DEFAULT_PAGE_SIZE, facets, sortOption).map(this::buildCategoryFacets);
                break;
            default:
                throw new IllegalArgumentException("Illegal parameter type: " + parameterType.getParameterType());
        }

        return observable;
    }

    /**
     * Builds a new observable from the current state on every subscription and stores it in the
     * inherited field before the base class subscribes.
     */
    @Override
    public Subscription subscribe(UiSafeObserver<ProductList, ? extends Fragment> observer) {
        observable = this.schedule(getObservable(), Type.IO);
        return super.subscribe(observer);
    }

    /**
     * Runs on each emitted list and can make extra blocking requests: first the designer check,
     * then at most one helper category lookup. Every rewrite builds a new ProductList that copies
     * all fields except the facets.
     */
    private ProductList buildCategoryFacets(ProductList productList) {
        isDesignerProductList = originalParameterValue != null ?
                productObservables.getIsDesignerObservable(originalParameterValue).toBlocking().single() : false;

        // remove any unsupported facets
        productList = new ProductList(productList.getSelectedCategory(), FacetUtils.filterUnsupportedFacets(productList.getFacets()), productList.getProductSummaries(), productList.getOrderBy(),
                                        productList.getForceLogin(), productList.getPageNumber(), productList.getPageSize(), productList.getTotalPages(), productList.getTotalSize());

        if (parameterType.getParameterType() == ParameterType.SEARCH_TERM) {
            // remove all category facets and ignore subsequent steps
            List<Facet> newFacets = FacetUtils.removeCategoryFacets(productList.getFacets());
            productList = new ProductList(productList.getSelectedCategory(), newFacets, productList.getProductSummaries(), productList.getOrderBy(), productList.getForceLogin(),
                                            productList.getPageNumber(), productList.getPageSize(), productList.getTotalPages(), productList.getTotalSize());
        } else {
            // A what's-new list with no value (null or the literal text "null") is turned into a
            // category-key list rooted at its deepest selected category, so later subscriptions
            // fetch by that key. If no such category exists, the list is returned with only
            // unsupported facets removed.
            if ((parameterValue == null || parameterValue.equalsIgnoreCase("null")) && parameterType.getParameterType() == ParameterType.WHATS_NEW) {
                // get the lowest level category from search result
                Category lowestLevelCategory = CategoryUtils.getLowestCategory(productList.getSelectedCategory());
                if (lowestLevelCategory != null) {
                    parameterValue = lowestLevelCategory.getUrlKeyword();
                    originalParameterValue = lowestLevelCategory.getUrlKeyword();
                    parameterType.setParameterType(ParameterType.CATEGORY_KEY);
                } else {
                    return productList;
                }
            }

            ArrayList<String> categoryTree = new ArrayList<String>(Arrays.asList(parameterValue.split("/")));

            // Taken when no category selection goes beyond the root, or when the response carries
            // no category facet.
            if (parameterValue.equals(originalParameterValue) || !FacetUtils.hasCategoryFacet(productList.getFacets())) {
                // Edge case where the product list display tree may need to have its last segment checked and dropped

                // ex. Man/Clothing/Top -> Man/Clothing with both leaf->trunk

                if (categoryTree.size() == CATEGORY_SECOND_LEVEL) {
                    // Drops the last segment, so 'Man/Clothing/Top' becomes 'Man/Clothing', and
                    // fetches that parent list with 2 items only to read its facets.
                    List<String> restrictedCategoryKeys = new ArrayList<>(categoryTree);
                    restrictedCategoryKeys.remove(restrictedCategoryKeys.size() - 1);
                    String restrictedCategoryKeyPath = TextUtils.join("/", restrictedCategoryKeys);
                    ProductList restrictedCategoryProductList = productObservables.getProductListObservableByCategoryKey(restrictedCategoryKeyPath, ProductObservables.INITIAL_PAGE_REQUEST, 2).toBlocking().single();
                    // If FacetUtils.compareCategoryLevels reports a match between parent and child
                    // facets, the child's category facets are removed.
                    if (FacetUtils.compareCategoryLevels(restrictedCategoryProductList.getFacets(), productList.getFacets())) {
                        List<Facet> newFacets = FacetUtils.removeCategoryFacets(productList.getFacets());
                        productList = new ProductList(productList.getSelectedCategory(), newFacets, productList.getProductSummaries(), productList.getOrderBy(), productList.getForceLogin(),
                                                        productList.getPageNumber(), productList.getPageSize(), productList.getTotalPages(), productList.getTotalSize());
                    }
                } else if ((categoryTree.size() == CATEGORY_THIRD_LEVEL) && !isDesignerProductList) {
                    // At four segments, category facets are dropped unless the list belongs to a
                    // designer.
                    List<Facet> newFacets = FacetUtils.removeCategoryFacets(productList.getFacets());
                    productList = new ProductList(productList.getSelectedCategory(), newFacets, productList.getProductSummaries(), productList.getOrderBy(), productList.getForceLogin(),
                                                    productList.getPageNumber(), productList.getPageSize(), productList.getTotalPages(), productList.getTotalSize());
                }
            } else if (categoryTree.size() < CATEGORY_THIRD_LEVEL || isDesignerProductList) {
                // get the category facet after applying frontend category filter.
                // this contains the top level of categories
                ProductList tempProductList = productObservables.getProductListObservableByCategoryKey(originalParameterValue, ProductObservables.INITIAL_PAGE_REQUEST, 2).toBlocking().single();
                List<Facet> newFacets = FacetUtils.replaceCategoryFacets(tempProductList.getFacets(), productList.getFacets());
                // Removes every occurrence of the root from the current path, so root 'Man' with
                // value 'Man/Shoes' gives the leaf '/Shoes', which is then marked selected among
                // the root list's category facets.
                String leafCategoryKey = parameterValue.replace(originalParameterValue, "");
                newFacets = FacetUtils.selectCategoryFacet(newFacets, leafCategoryKey);
                productList = new ProductList(productList.getSelectedCategory(), newFacets, productList.getProductSummaries(), productList.getOrderBy(), productList.getForceLogin(),
                                                productList.getPageNumber(), productList.getPageSize(), productList.getTotalPages(), productList.getTotalSize());
            }
        }

        return productList;
    }

    /**
     * Nothing else resets the page; clearFacets and setFacets leave it unchanged.
     */
    public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }

    /**
     * Assigns a new empty map instead of clearing the old one, so a map the caller passed in is
     * left untouched.
     */
    public void clearFacets() {
        facets = new HashMap<>();
    }

    /**
     * null is accepted; getObservable treats it the same as an empty map.
     */
    public void setFacets(Map<String, List<String>> facets) {
        this.facets = facets;
    }

    public void setSortOption(Integer sortOption) { this.sortOption = sortOption; }

    /**
     * Ignored for search-term lists. A full path and a relative suffix both work: with root 'Man',
     * both 'Man/Shoes' and '/Shoes' give 'Man/Shoes', and null resets the value to the root. A
     * null root turns into the text "null" at the start of the result.
     */
    public void setSelectedCategory(String newSelectedCategory) {
        if (parameterType.getParameterType() != ParameterType.SEARCH_TERM) {
            // strip the original category key from the selected one before appending it
            if (newSelectedCategory != null && originalParameterValue != null) {
                newSelectedCategory = newSelectedCategory.replace(originalParameterValue, "");
            }
            parameterValue = originalParameterValue + (newSelectedCategory != null ? newSelectedCategory : "");
        }
    }

    /**
     * True only while both values are non-null and the current path differs from the root.
     */
    public boolean isFilteringByCategory() {
        return parameterValue != null && originalParameterValue != null && !parameterValue.equals(originalParameterValue);
    }

    public Integer getSortOption() {
        return sortOption;
    }

    public Map<String, List<String>> getFacets() {
        return this.facets;
    }

    public String getParameterValue() { return parameterValue; }
    public void setParameterValue(String parameterValue) { this.parameterValue = parameterValue; }
    public String getOriginalParameterValue() { return originalParameterValue; }
    public void setOriginalParameterValue(String originalParameterValue) { this.originalParameterValue = originalParameterValue; }
    public boolean isDesignerProductList() { return isDesignerProductList; }

    /**
     * Injected factory that hands the shared ProductObservables to each new flow.
     */
    public static class Factory {

        private final ProductObservables productObservables;

        @Inject
        Factory(ProductObservables productObservables) {
            this.productObservables = productObservables;
        }

        public ProductListFlow create(@ParameterType.Type int parameterType, String parameterValue) {
            return new ProductListFlow(productObservables, parameterType, parameterValue);
        }

        public ProductListFlow create(@ParameterType.Type int parameterType, String parameterValue, String originalParameterValue, Map<String, List<String>> selectedFacets) {
            // keeps the original parameter value alongside the current one
            return new ProductListFlow(productObservables, parameterType, parameterValue, originalParameterValue, selectedFacets);
        }

    }

}
