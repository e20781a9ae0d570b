/*
 * Wraps calls to a product catalogue API client as RxJava 1 observables. Each call reads the
 * current country and language settings, so every request carries the locale in effect at that
 * moment. Most public methods fetch a whole list of categories, colours or designers and narrow it
 * with flatMap, filter and toList to a first match, a filtered list or a filter object. Summaries
 * requests go through builders from the injected builder factory. The top-level-category method
 * chains the filtered category list with one blocking summaries request per category. Colours for
 * product details are cached in a shared SparseArray, and that array also serves as its own lock.
 */
package com.dranelix.android.base.core.rx.observable.api;

import javax.inject.Inject;
import android.util.Pair;
import android.util.SparseArray;

import com.dranelix.android.base.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOld;
import com.dranelix.android.base.utils.RemoteConfigUtils;
import com.dranelix.api.client.lad.client.ItemVisibility;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.CategoryFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.ColourFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.DesignerFilter;
import com.dranelix.api.client.lad.manager.LeveledCategory;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.colour.Colour;
import com.dranelix.api.client.lad.pojo.designer.Designer;
import com.dranelix.api.client.lad.pojo.pids.Pids;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;
import com.dranelix.api.client.lad.pojo.size.StandardSizeSchemes;
import com.dranelix.core.RxUtils;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import rx.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class LadObservables {

    private final LadApiClient apiClient;
    private final ProductSummariesBuilderInjectionFactory builderInjectionFactory;
    private final CountryOldAppSetting countryOldAppSetting;
    private final LanguageOldAppSetting languageOldAppSetting;

    /**
     * Number of summaries requested for each category when building the per-category product
     * samples.
     */
    private static final int PRODUCTS_PER_CATEGORY = 60;
    /**
     * Serves both as the minimum number of summaries a category needs to be kept and as the number
     * of summaries kept from it.
     */
    private static final int MIN_PRODUCTS_PER_CATEGORY = 8;

    public static final int VALENTINO_CATEGORY_ID = 285;
    /**
     * Used in getDesignersObservable as a designer id, not a category id: the first designer
     * carrying this id is removed from the designer list.
     */
    public static final int VALENTINO_GARAVANI_CATEGORY_ID = 3657;

    /**
     * Colour cache keyed by colour id and filled by getColours. Both writers and readers lock on
     * this array object itself.
     */
    private final SparseArray<Colour> colours = new SparseArray<>();

    /**
     * Takes the API client, the country and language settings that are read at request time, and
     * the factory that supplies preconfigured summaries request builders.
     */
    @Inject

    public LadObservables(final LadApiClient apiClient,
                          final CountryOldAppSetting countryOldAppSetting,
                          final LanguageOldAppSetting languageOldAppSetting,
                          final ProductSummariesBuilderInjectionFactory builderInjectionFactory) {

        this.apiClient = apiClient;
        this.countryOldAppSetting = countryOldAppSetting;
        this.languageOldAppSetting = languageOldAppSetting;
        this.builderInjectionFactory = builderInjectionFactory;
    }

    /**
     * Returns the shared colour cache, loading it from the API under the array's own lock when it
     * is empty or when force is true. Without force, a non-empty cache is returned unchanged and
     * never refreshed. Callers must also lock on the returned array while reading it.
     */
    private SparseArray<Colour> getColours(boolean force) {
        synchronized (this.colours) {
            if (this.colours.size() == 0 || force) {
                // The list is fetched before anything is cleared, so a fetch that throws leaves
                // the old entries in place.
                final List<Colour> coloursList = apiClient.getColours(languageOldAppSetting.get());
                if (force) {
                    // Clearing only on force makes a reload drop ids the API no longer returns; a
                    // plain first load has nothing to clear.
                    this.colours.clear();
                }

                for (final Colour colour : coloursList) {
                    this.colours.put(colour.getId(), colour);
                }
            }
            return this.colours;
        }
    }

    /**
     * Pairs each category chosen by url key or id with a shuffled sample of its products.
     * Top-level categories come first, then subcategories, each group ordered by ascending sort
     * value. Every category's request runs with toBlocking inside flatMap, so it blocks the thread
     * running that function until it returns. Categories with too few results, or whose request
     * throws, are left out, and the emitted list may be empty.
     */
    public Observable<List<Pair<Category, SummariesResponse>>> getProductSummariesResponseForTopLevelCategories(final boolean isEipVisible, final List<String> categoryFilters, final List<Integer> categoryIds) {
        return getCategoriesFilteredObservable(categoryFilters, categoryIds)
                .flatMap(Observable::from)
                .toSortedList((left, right) -> {
                    // A category counts as a subcategory when its parent id is neither null nor
                    // zero. Returning 1 for a subcategory places it after every top-level
                    // category.
                    boolean leftSub = left.getParentId() != null && left.getParentId() != 0;
                    boolean rightSub = right.getParentId() != null && right.getParentId() != 0;
                    if (leftSub != rightSub) return leftSub ? 1 : -1;
                    // Within the same group, the lower sort value comes first.
                    return left.getSort() < right.getSort() ? -1 : left.getSort() == right.getSort() ? 0 : 1;
                })
                .flatMap(Observable::from)
                .flatMap(category -> {
                    try {
                        final SummariesResponse thisCategoryProducts = getProductSummariesResponseLimitedCategoryObservable(category.getId(), isEipVisible, PRODUCTS_PER_CATEGORY).toBlocking().first();
                        // Example: a category returning 60 summaries keeps its first 8, which are
                        // then shuffled; a category returning 5 is dropped. Copying the subList
                        // into a new ArrayList gives a standalone list, so the shuffle does not
                        // reorder the response's original list.
                        if (thisCategoryProducts.getSummaries().size() >= MIN_PRODUCTS_PER_CATEGORY) {
                            thisCategoryProducts.setSummaries(new ArrayList<>(thisCategoryProducts.getSummaries().subList(0, MIN_PRODUCTS_PER_CATEGORY)));
                            // Seeding from System.nanoTime gives a different order on each run.
                            Collections.shuffle(thisCategoryProducts.getSummaries(), new Random(System.nanoTime()));
                            return Observable.just(new Pair<>(category, thisCategoryProducts));
                        }
                    } catch (Exception e) {
                        return Observable.empty();
                    }
                    return Observable.empty();
                })
                .filter(pair -> pair != null && pair.second != null && !pair.second.getSummaries().isEmpty())
                .toList();
    }

    /**
     * Emits the first category whose url key equals the given key, ignoring case. When nothing
     * matches it emits a single null, unlike the filter variants below, which complete without
     * emitting.
     */
    public Observable<Category> getCategoryByUrlKeyObservable(final String categoryUrlKey) {
        return RxUtils.getObservable(() -> apiClient.getCategories(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter(category -> categoryUrlKey.equalsIgnoreCase(category.getUrlKey()))
                .toList()
                .flatMap(categories -> categories.isEmpty() ? Observable.just(null) : Observable.just(categories.get(0)));
    }


    /**
     * As in the lambda-based methods, the categories are fetched on subscription. The first
     * case-insensitive url-key match becomes the filter.
     */
    public Observable<CategoryFilter> getCategoryFilterByUrlKeyObservable(final String categoryUrlKey) {
        return RxUtils.getObservable(() -> apiClient.getCategories(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter(category -> categoryUrlKey.equalsIgnoreCase(category.getUrlKey()))
                .toList()
                .flatMap(categories -> categories.isEmpty() ? Observable.empty() : Observable.just(new CategoryFilter(categories.get(0))));
    }

    /**
     * Resolves a url-key hierarchy through the list overload of getCategoryByUrlKeyObservable. It
     * wraps the first category that overload emits in a CategoryFilter, and emits nothing if the
     * overload emits none.
     */
    public Observable<CategoryFilter> getCategoryFilterByUrlKeysObservable(final List<String> categoryUrlKeys) {
        return getCategoryByUrlKeyObservable(categoryUrlKeys)
                .toList()
                .flatMap(categories -> categories.isEmpty() ? Observable.empty() : Observable.just(new CategoryFilter(categories.get(0))));
    }

    /**
     * Colours are fetched on subscription and bypass the cache in getColours. Matching
     * is on colour name, ignoring case, and the first match wins.
     */
    public Observable<ColourFilter> getColourFilterByUrlKeyObservable(final String colourFilterValue) {
        return RxUtils.getObservable(() -> apiClient.getColours(languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter(colourFilterModel -> colourFilterValue.equalsIgnoreCase(colourFilterModel.getName()))
                .toList()
                .flatMap(colourFilterModels -> colourFilterModels.isEmpty() ? Observable.empty() : Observable.just(new ColourFilter(colourFilterModels.get(0))));
    }


    /**
     * Runs the given builder's summaries request through RxUtils.getObservable; the builder alone
     * decides category, paging and visibility.
     */
    public Observable<SummariesResponse> getProductSummariesObservable(LadProductSummariesRequestBuilder builder) {
        return RxUtils.getObservable(builder::getProductSummaries);
    }

    /**
     * Requests EIP-visible preview summaries with fixed builder arguments.
     */
    public Observable<SummariesResponse> getEipPreviewSummariesResponseObservable() {
        return getProductSummariesObservable(builderInjectionFactory.getEIPPreviewBuilder(ItemVisibility.EIP_VISIBLE, 1, 0));
    }

    /**
     * Requests at most limitResultsTo summaries for a single category. The id is wrapped in a
     * mutable ArrayList rather than passed as the immutable singleton list.
     */
    private Observable<SummariesResponse> getProductSummariesResponseLimitedCategoryObservable(final int categoryId,
                                                                                        final Boolean isEipVisible,
                                                                                        final int limitResultsTo) {
        return getProductSummariesObservable(builderInjectionFactory.getCategoryBuilder(new ArrayList<>(Collections.singletonList(categoryId)),
                limitResultsTo, 0, isEipVisible));
    }

    /**
     * Loads details for a product in the given country, or in the current country setting when
     * countryIso is null. The details are paired with the cached colour for the first colour id.
     * That colour is null when the product has no colour ids or the id is not in the cache.
     */
    private Observable<ProductDetailsOld> getProductDetails(final int productId, final String countryIso) {
        return RxUtils.getObservable(() -> {
            final DetailsData detailsData = apiClient.getLadProductDetailsRequestBuilderFactory()
                    .createByPid(countryIso == null ? countryOldAppSetting.get().getCountryIso() : countryIso,
                            languageOldAppSetting.get(), productId)
                    .getProductDetailsData();

            final List<Integer> colourIds = detailsData.getColourIds();
            if (colourIds != null && !colourIds.isEmpty()) {
                // Because colourIds is non-empty here, the argument is always true, so the cache
                // is refetched and rebuilt on each call before the lookup.
                final SparseArray<Colour> colours = getColours(colourIds.size() != 0);
                final Colour colour;
                // Locks the same array that getColours locks, so this read cannot overlap a clear
                // or a refill.
                synchronized (colours) {
                    colour = colours.get(colourIds.get(0));
                }
                return new ProductDetailsOld(detailsData, colour);
            }

            return new ProductDetailsOld(detailsData, null);
        });
    }

    /**
     * The country must not be null because it is upper-cased before use; for example "gb" becomes
     * "GB".
     */
    public Observable<ProductDetailsOld> getProductDetailsObservable(final int productId, String country) {
        return getProductDetails(productId, country.toUpperCase());
    }

    /**
     * Uses the country from the current country setting.
     */
    public Observable<ProductDetailsOld> getProductDetailsObservable(final int productId) {
        return getProductDetails(productId, null);
    }

    /**
     * Emits the list of categories whose parent id is null or zero, or completes without emitting
     * when there are none.
     */
    public Observable<List<Category>> getCategoriesTopLevelObservable() {
        return RxUtils.getObservable(() -> apiClient.getCategories(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter(category -> category.getParentId() == null || category.getParentId() == 0)
                .toList()
                .flatMap(categories -> categories.isEmpty() ? Observable.empty() : Observable.just(categories));
    }

    /**
     * Keeps top-level categories whose lower-cased url key appears in categoryFilter, plus any
     * category at any level whose id appears in categoryIds. The API's order is preserved. Filter
     * entries must be lower case to match.
     */
    public Observable<List<Category>> getCategoriesFilteredObservable(final List<String> categoryFilter, final List<Integer> categoryIds) {
        return RxUtils.getObservable(() -> apiClient.getCategories(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()))
                .map(categories -> {
                    final List<Category> topCategories = new ArrayList<>();
                    for (final Category category : categories) {
                        if ((category.getParentId() == null || category.getParentId() == 0) && categoryFilter.contains(category.getUrlKey().toLowerCase())) {
                            topCategories.add(category);
                        } else if (categoryIds.contains(category.getId())) {
                            topCategories.add(category);
                        }
                    }
                    return topCategories;
                });
    }

    public Observable<List<Category>> getCategoriesObservable() {
        return RxUtils.getObservable(() -> apiClient.getCategories(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()));
    }

    public Observable<List<Colour>> getColoursObservable() {
        return RxUtils.getObservable(() -> apiClient.getColours(languageOldAppSetting.get()));
    }

    /**
     * Emits the designer with exactly this id (the first one if several share it), or completes
     * without emitting.
     */
    public Observable<Designer> getDesignerByIdObservable(final int designerId) {
        return RxUtils.getObservable(() -> apiClient.getDesigners(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter(designer -> designerId == designer.getId())
                .toList()
                .flatMap(designers -> designers.isEmpty() ? Observable.empty() : Observable.just(designers.get(0)));
    }

    /**
     * The url key match ignores case; completes without emitting when no designer matches.
     */
    public Observable<Designer> getDesignerByUrlKeyObservable(final String urlKey) {
        return RxUtils.getObservable(() -> apiClient.getDesigners(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter(designer -> urlKey.equalsIgnoreCase(designer.getUrlKey()))
                .toList()
                .flatMap(designers -> designers.isEmpty() ? Observable.empty() : Observable.just(designers.get(0)));
    }

    /**
     * Designers are fetched on subscription, as in getCategoryFilterByUrlKeyObservable.
     */
    public Observable<DesignerFilter> getDesignerFilterByUrlKeyObservable(final String urlKey) {
        return RxUtils.getObservable(() -> apiClient.getDesigners(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter(designer -> urlKey.equalsIgnoreCase(designer.getUrlKey()))
                .toList()
                .flatMap(designers -> designers.isEmpty() ? Observable.empty() : Observable.just(new DesignerFilter(designers.get(0))));
    }

    /**
     * Returns the full designer list with copies of popular designers prepended, then removes one
     * designer by id.
     */
    public Observable<List<Designer>> getDesignersObservable() {
        return RxUtils.getObservable(() -> {
            final List<Designer> designerList = apiClient.getDesigners(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get());

            // The remote config array lists popular designers by url key. A designer matches when
            // its lower-cased url key is in the array, so array entries must be lower case.
            final List<String> keywords = Arrays.asList(RemoteConfigUtils.getStringArray("popular_designers_url_key", ""));
            final List<Designer> keywordsList = new ArrayList<>(keywords.size());
            for (final Designer designer : designerList) {
                if (keywords.contains(designer.getUrlKey().toLowerCase())) {
                    // A new Designer is built with only name, id, url key and the popular status,
                    // so the entry in the full list keeps its own status.
                    final Designer popularDesigner = new Designer();
                    popularDesigner.setName(designer.getName());
                    popularDesigner.setId(designer.getId());
                    popularDesigner.setStatus(Designer.Status.POPULAR.getName());
                    popularDesigner.setUrlKey(designer.getUrlKey());
                    keywordsList.add(popularDesigner);
                }
            }

            // Prepends the copies in API order. The list returned by the client is changed in
            // place, so it must support addAll and remove.
            designerList.addAll(0, keywordsList);

            // Only the first designer with the constant id is removed. When a popular copy of that
            // designer was made, the copy sits at the front and is the one removed, leaving the
            // original in the full list.
            final Iterator<Designer> iterator = designerList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId() == VALENTINO_GARAVANI_CATEGORY_ID) {
                    iterator.remove();
                    break;
                }
            }

            return designerList;
        });
    }

    /**
     * Emits the standard size schemes from the size response for the current country and language.
     */
    public Observable<List<StandardSizeSchemes>> getSizesObservable() {
        return RxUtils.getObservable(() -> apiClient.getSizes(countryOldAppSetting.get().getCountryIso(),
                languageOldAppSetting.get()).getStandardSizeSchemes());
    }

    /**
     * Emits sale product ids for one designer in the current country; the designer id is sent as a
     * decimal string.
     */
    public Observable<Pids> getSalePidsByDesigner(final int designerId) {
        return RxUtils.getObservable(() -> apiClient.getDesignerSalePids(countryOldAppSetting.get().getCountryIso(),
                String.valueOf(designerId)));
    }

    /**
     * Resolves a url-key path such as ["women", "dresses"] to the deepest category that links into
     * a parent chain. It uses the level map the client builds from the full category list.
     */
    public Observable<Category> getCategoryByUrlKeyObservable(final List<String> categoryHierarchy) {
        return getCategoriesObservable().flatMap(Observable::from).toList().flatMap(categories -> {
            final Map<LeveledCategory.CategoryLevel, List<LeveledCategory>> leveledCategoryMap = apiClient.getCategoryMap(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get(), categories);
            final List<Integer> urlToIds = new ArrayList<>();

            for (int i = 0; i < categoryHierarchy.size(); i++) {
                final LeveledCategory.CategoryLevel categoryLevel;
                // Indexes 0, 1 and 2 map to the first, second and third levels; any deeper key is
                // looked up among first-level categories again.
                switch (i) {
                    case 0:
                        categoryLevel = LeveledCategory.CategoryLevel.FIRST;
                        break;
                    case 1:
                        categoryLevel = LeveledCategory.CategoryLevel.SECOND;
                        break;
                    case 2:
                        categoryLevel = LeveledCategory.CategoryLevel.THIRD;
                        break;
                    default:
                        categoryLevel = LeveledCategory.CategoryLevel.FIRST;
                }

                final String categoryHierarchyUrlKey = categoryHierarchy.get(i);

                final List<LeveledCategory> categoryList = leveledCategoryMap.get(categoryLevel);
                // Keys are compared by url key, ignoring case. The first match starts the chain,
                // and each later match must have the previous chain id as its parent. Example:
                // "women" gives id 10, so "dresses" is accepted at the second level only with
                // parent id 10. A key that matches nothing at its level is skipped, and the next
                // key is checked against the last id found.
                for (final LeveledCategory category : categoryList) {
                    if (!category.getUrlKey().equalsIgnoreCase(categoryHierarchyUrlKey)) {
                        continue;
                    }
                    if (urlToIds.isEmpty()) {
                        urlToIds.add(category.getId());
                        break;
                    }

                    if (category.getParentId().equals(urlToIds.get(urlToIds.size() - 1))) {
                        urlToIds.add(category.getId());
                        break;
                    }
                }
            }

            if (urlToIds.isEmpty()) {
                return null;
            }

            // The last id in the chain belongs to the deepest matched category.
            final int categoryId = urlToIds.get(urlToIds.size() - 1);

            // Scans the whole list without stopping, so if several categories share the id, the
            // last one is emitted.
            return RxUtils.getObservable(() -> {
                Category thisCategory = null;

                for (final Category category : categories) {
                    if (category.getId() == categoryId) {
                        thisCategory = category;
                    }

                }
                return thisCategory;
            });
        });
    }
}
