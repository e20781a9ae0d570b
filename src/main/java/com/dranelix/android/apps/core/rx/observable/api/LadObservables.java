/*
 * Wraps the catalogue API client's blocking calls in RxJava observables for sizes, categories,
 * colours, designers, product summaries, product details and designer sale pids. Most requests
 * read the country ISO and the language from the two app settings inside the supplier, so each
 * request uses whatever those settings hold when it runs. Many lookups fetch a full list, flatten
 * it, filter it by url key or id and regroup it with toList, which lets "no match" become an empty
 * observable. The one piece of shared mutable state is the colour cache, guarded by locking on the
 * SparseArray itself.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import android.util.Pair;
import android.util.SparseArray;

import com.dranelix.android.apps.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.flow.product.legacy.ProductDetailsOld;
import com.dranelix.android.apps.utils.RemoteConfigUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.lad.client.ItemVisibility;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.lad.client.builder.LadProductDetailsRequestBuilder;
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.CategoryFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.ColourFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.DesignerFilter;
import com.dranelix.api.client.lad.manager.LeveledCategory;
import com.dranelix.api.client.lad.manager.LeveledCategory.CategoryLevel;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.colour.Colour;
import com.dranelix.api.client.lad.pojo.designer.Designer;
import com.dranelix.api.client.lad.pojo.pids.Pids;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;
import com.dranelix.api.client.lad.pojo.size.StandardSizeSchemes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class LadObservables {

    @Inject
    public LadObservables(LadApiClient apiClient,
                          CountryOldAppSetting countryOldAppSetting,
                          LanguageOldAppSetting languageOldAppSetting,
                          ProductSummariesBuilderInjectionFactory builderInjectionFactory) {
        this.apiClient = apiClient;
        this.countryOldAppSetting = countryOldAppSetting;
        this.languageOldAppSetting = languageOldAppSetting;
        this.builderInjectionFactory = builderInjectionFactory;
    }

    private final LadApiClient apiClient;
    private final CountryOldAppSetting countryOldAppSetting;
    private final LanguageOldAppSetting languageOldAppSetting;
    private final ProductSummariesBuilderInjectionFactory builderInjectionFactory;

    /**
     * Colour cache keyed by colour id. getColours fills it and getProductDetailsObservable reads
     * it, and both do so only while holding this object's lock.
     */
    private final SparseArray<Colour> colours = new SparseArray<>();

    public Observable<List<StandardSizeSchemes>> getSizesObservable() {
        return RxUtils.getObservable(() -> apiClient.getSizes(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()).getStandardSizeSchemes());
    }

    public Observable<List<Category>> getCategoriesObservable() {
        return RxUtils.getObservable(() -> apiClient.getCategories(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()));
    }

    /**
     * Keeps top-level categories whose lower-cased url key appears in categoriesRemoteUrlKey, plus
     * any category whose id appears in categoriesRemoteId. Entries in the key list must be lower
     * case to match. For example, a top-level category "Shoes" is kept when the list holds
     * "shoes", and a child with id 42 is kept only if 42 is in the id list. The API order is
     * preserved.
     */
    public Observable<List<Category>> getCategoriesFilteredObservable(final List<String> categoriesRemoteUrlKey, final List<Integer> categoriesRemoteId) {
        return getCategoriesObservable().map((Func1<List<Category>, List<Category>>) categories -> {
            List<Category> categoriesTopLevel = new ArrayList<>();
            for (Category category : categories) {
                // Keep top level categories whose url key is in the given list
                if ((category.getParentId() == null || category.getParentId() == 0) && categoriesRemoteUrlKey.contains(category.getUrlKey().toLowerCase())) {
                    categoriesTopLevel.add(category);
                } else if (categoriesRemoteId.contains(category.getId())) {
                    // Keep any other category whose id is in the given list
                    categoriesTopLevel.add(category);
                }
            }
            return categoriesTopLevel;
        });
    }

    /**
     * A parent id of null or 0 marks a top-level category. When none remain, toList yields an
     * empty list and the last flatMap turns it into an empty observable, so subscribers see
     * completion without onNext.
     */
    public Observable<List<Category>> getCategoriesTopLevelObservable() {
        return RxUtils.getObservable(() -> apiClient.getCategories(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter(category -> {
                    final Integer parentId = category.getParentId();
                    return parentId == null || parentId == 0;
                })
                .toList()
                .flatMap(categories -> {
                    if (categories.isEmpty()) return Observable.empty();
                    else return Observable.just(categories);
                });
    }

    /**
     * Matches the url key ignoring case and emits the first match. When nothing matches it emits a
     * null item rather than completing empty, so subscribers must handle null.
     */
    public Observable<Category> getCategoryByUrlKeyObservable(final String urlKey) {
        return RxUtils.getObservable(() -> apiClient.getCategories(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter(category -> urlKey.equalsIgnoreCase(category.getUrlKey()))
                .toList()
                .flatMap(categories -> {
                    if (categories.isEmpty()) return Observable.just(null);
                    else return Observable.just(categories.get(0));
                });
    }

    /**
     * Resolves a path of url keys, one per level, to the deepest matching category. Index 0 is
     * looked up among FIRST-level categories, index 1 among SECOND and index 2 among THIRD; any
     * later index falls back to FIRST. After the first match, a candidate is accepted only if its
     * parent id equals the last accepted id. For example, ["clothing","dresses"] accepts clothing
     * (id 10), then only a SECOND-level "dresses" whose parent is 10. A level with no acceptable
     * match is skipped, and the next level still checks against the last accepted id.
     */
    public Observable<Category> getCategoryByUrlKeyObservable(final List<String> urlCategories) {
        return getCategoriesObservable()
                .flatMap(Observable::from)
                .toList()
                .flatMap(categories -> {
                    // The client builds the level map from the list already fetched, so the level
                    // matching and the final lookup work on the same data.
                    final Map<CategoryLevel, List<LeveledCategory>> categoryMap = apiClient.getCategoryMap(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get(), categories);
                    int categoryId = -1;
                    final List<Integer> categoryIdList = new ArrayList<>();
                    for (int i = 0; i < urlCategories.size(); i++) {
                        CategoryLevel categoryLevel;
                        switch (i) {
                            case 0:
                                categoryLevel = CategoryLevel.FIRST;
                                break;
                            case 1:
                                categoryLevel = CategoryLevel.SECOND;
                                break;
                            case 2:
                                categoryLevel = CategoryLevel.THIRD;
                                break;
                            default:
                                categoryLevel = CategoryLevel.FIRST;
                                break;
                        }
                        final String urlCategory = urlCategories.get(i);
                        final List<LeveledCategory> leveledCategories = categoryMap.get(categoryLevel);
                        for (LeveledCategory leveledCategory : leveledCategories) {
                            if (leveledCategory.getUrlKey().equalsIgnoreCase(urlCategory)) {
                                if (categoryIdList.isEmpty()) {
                                    categoryId = leveledCategory.getId();
                                    categoryIdList.add(categoryId);
                                    break;
                                } else {
                                    if (leveledCategory.getParentId().equals(categoryIdList.get(categoryIdList.size() - 1))) {
                                        categoryId = leveledCategory.getId();
                                        categoryIdList.add(categoryId);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // No level matched, so the stream completes without emitting.
                    if (categoryIdList.isEmpty()) return Observable.empty();
                    else {
                        final int finalCategoryId = categoryIdList.get(categoryIdList.size() - 1);
                        // Scans the full list for the deepest accepted id. If several entries
                        // share that id the last one wins, and if none has it the result is null.
                        return RxUtils.getObservable(() -> {
                            Category category = null;
                            for (Category c : categories) {
                                if (c.getId() == finalCategoryId) {
                                    category = c;
                                }
                            }
                            return category;
                        });
                    }
                });
    }

    public Observable<List<Colour>> getColoursObservable() {
        return RxUtils.getObservable(() -> apiClient.getColours(languageOldAppSetting.get()));
    }

    public Observable<SummariesResponse> getProductSummariesObservable(LadProductSummariesRequestBuilder ladProductSummariesRequestBuilder) {
        // Runs the caller's configured builder. Every query parameter comes from that builder, not
        // from the settings held here.
        return RxUtils.getObservable(ladProductSummariesRequestBuilder::getProductSummaries);
    }

    /**
     * Fetches product details by pid and attaches the colour of the first colour id the product
     * lists, or null when it lists none.
     */
    public Observable<ProductDetailsOld> getProductDetailsObservable(final int pid) {
        return RxUtils.getObservable(() -> {
            LadProductDetailsRequestBuilder.Factory ladProductDetailsRequestBuilderFactory = apiClient.getLadProductDetailsRequestBuilderFactory();
            String countryIso = countryOldAppSetting.get().getCountryIso();
            Language language = languageOldAppSetting.get();
            DetailsData productDetailsData = ladProductDetailsRequestBuilderFactory.createByPid(countryIso, language, pid).getProductDetailsData();
            List<Integer> colourIds = productDetailsData.getColourIds();
            if (!colourIds.isEmpty()) {
                // Inside this branch the argument is true, so getColours reloads the full colour
                // list from the API before the lookup. An unknown id makes the SparseArray lookup
                // return null.
                SparseArray<Colour> colours = getColours(colourIds.size() != 0);
                Colour colour;
                // Reading under the same lock as getColours keeps the lookup from seeing a
                // half-refilled array.
                synchronized (colours) {
                    colour = colours.get(colourIds.get(0));
                }
                return new ProductDetailsOld(productDetailsData, colour);
            } else {
                return new ProductDetailsOld(productDetailsData, null);
            }

        });
    }

    /**
     * Returns the shared colour cache, loading it when it is empty or when shouldRefresh is set.
     * Old entries are cleared only after the new list has been fetched, so a fetch that throws
     * leaves the previous entries in place. The whole refill runs under the lock.
     */
    private SparseArray<Colour> getColours(boolean shouldRefresh) {
        synchronized (colours) {
            if (colours.size() == 0 || shouldRefresh) {
                List<Colour> colourList = apiClient.getColours(languageOldAppSetting.get());
                if (shouldRefresh) {
                    colours.clear();
                }
                for (Colour colour : colourList) {
                    colours.put(colour.getId(), colour);
                }
            }
            return colours;
        }
    }

    /**
     * Orders the filtered categories with top-level ones first and then by sort value, and
     * requests 8 summaries for each. A category is kept only when exactly 8 summaries come back,
     * and those summaries are shuffled. The result is one list of category and response pairs.
     */
    public Observable<List<Pair<Category, SummariesResponse>>> getProductSummariesResponseForTopLevelCategories(boolean onSale, List<String> categoriesTopLevelParam, List<Integer> categoriesParam) {
        return getCategoriesFilteredObservable(categoriesTopLevelParam, categoriesParam)
                // Sort the categories by their sort value
                .flatMap(Observable::from)
                .toSortedList((lhs, rhs) -> {
                    boolean lhsSub = lhs.getParentId() != null && lhs.getParentId() != 0;
                    boolean rhsSub = rhs.getParentId() != null && rhs.getParentId() != 0;
                    // Top-level categories come before subcategories whatever their sort value;
                    // within the same group the lower sort value comes first. For example, a
                    // subcategory with sort 1 still follows a top-level one with sort 5.
                    if (lhsSub != rhsSub) return lhsSub ? 1 : -1;
                    return (lhs.getSort() < rhs.getSort()) ? -1 : (lhs.getSort() == rhs.getSort()) ? 0 : 1;
                })
                .flatMap(Observable::from)
                // Map to category pair
                .flatMap(category -> {
                    // Blocks the calling thread for each category in turn. single() fails the
                    // whole stream unless exactly one response is emitted.
                    SummariesResponse summariesResponse = getProductSummariesResponseLimitedCategoryObservable(category.getId(), onSale, 8).toBlocking().single();
                    // A category with fewer than 8 summaries is dropped rather than shown partly
                    // filled.
                    if (summariesResponse.getSummaries().size() == 8) {
                        // A fresh nanoTime seed gives a different order on each call.
                        // Collections.shuffle reorders the list returned by getSummaries in place.
                        final long sharedSeed = System.nanoTime();
                        Collections.shuffle(summariesResponse.getSummaries(), new Random(sharedSeed));
                        return Observable.just(new Pair<>(category, summariesResponse));
                    } else {
                        return Observable.empty();
                    }
                })
                .toList();
    }

    private Observable<SummariesResponse> getProductSummariesResponseLimitedCategoryObservable(int categoryId, Boolean onSale, int numberOfPids) {
        // Wraps the single category id in a mutable list and hands it, with the count, 0 and the
        // sale flag, to the injected builder factory.
        List<Integer> categoryIds = new ArrayList<>(Collections.singletonList(categoryId));
        LadProductSummariesRequestBuilder categoryBuilder = builderInjectionFactory.getCategoryBuilder(categoryIds, numberOfPids, 0, onSale);
        return getProductSummariesObservable(categoryBuilder);
    }

    public Observable<SummariesResponse> getEipPreviewSummariesResponseObservable() {
        LadProductSummariesRequestBuilder eipPreviewBuilder = builderInjectionFactory.getEIPPreviewBuilder(ItemVisibility.EIP_VISIBLE, 1, 0);
        return getProductSummariesObservable(eipPreviewBuilder);
    }

    /**
     * Returns the designer list with copies of the popular designers put at the front. Each
     * popular designer therefore appears twice: once as a copy with status POPULAR, and once in
     * its original place. Popularity comes from the remote-config array
     * "popular_designers_url_key", matched against lower-cased url keys. Copies carry only the
     * name, id, status and url key, and follow the API order rather than the config order.
     */
    public Observable<List<Designer>> getDesignersObservable() {
        return RxUtils.getObservable(() -> {
            final List<Designer> designerList = apiClient.getDesigners(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get());

            final List<String> popularDesignersList = Arrays.asList(RemoteConfigUtils.getStringArray("popular_designers_url_key", ""));

            final List<Designer> temporaryPopularDesignerList = new ArrayList<>(popularDesignersList.size());
            for (Designer designer : designerList) {
                if (popularDesignersList.contains(designer.getUrlKey().toLowerCase())) {
                    // Generate temporary popular designer
                    Designer popularDesigner = new Designer();
                    popularDesigner.setName(designer.getName());
                    popularDesigner.setId(designer.getId());
                    popularDesigner.setStatus(Designer.Status.POPULAR.getName());
                    popularDesigner.setUrlKey(designer.getUrlKey());
                    temporaryPopularDesignerList.add(popularDesigner);
                }
            }
            // Prepend popular to the original list
            designerList.addAll(0, temporaryPopularDesignerList);
            return designerList;
        });
    }

    /**
     * Emits the first designer whose url key matches ignoring case, or completes without items
     * when none does. The id lookup and the filter lookups below follow the same pattern.
     */
    public Observable<Designer> getDesignerByUrlKeyObservable(final String urlKey) {
        return RxUtils.getObservable(() -> apiClient.getDesigners(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter(designer -> urlKey.equalsIgnoreCase(designer.getUrlKey()))
                .toList()
                .flatMap(designers -> {
                    if (designers.isEmpty()) return Observable.empty();
                    else return Observable.just(designers.get(0));
                });
    }

    public Observable<Designer> getDesignerByIdObservable(final int designerId) {
        return RxUtils.getObservable(() -> apiClient.getDesigners(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter((Designer designer) -> designerId == designer.getId())
                .toList()
                .flatMap((List<Designer> designers) -> {
                    if (designers.isEmpty()) return Observable.empty();
                    else return Observable.just(designers.get(0));
                });
    }

    public Observable<DesignerFilter> getDesignerFilterByUrlKeyObservable(final String urlKey) {
        // The client call runs on subscription, not when the method is invoked. The category and
        // colour filter lookups below work the same way.
        return RxUtils.getObservable(() -> apiClient.getDesigners(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter(designer -> urlKey.equalsIgnoreCase(designer.getUrlKey()))
                .toList()
                .flatMap(designers -> {
                    if (designers.isEmpty()) return Observable.empty();
                    else return Observable.just(new DesignerFilter(designers.get(0)));
                });
    }

    public Observable<CategoryFilter> getCategoryFilterByUrlKeyObservable(final String urlKey) {
        return RxUtils.getObservable(() -> apiClient.getCategories(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter(category -> urlKey.equalsIgnoreCase(category.getUrlKey()))
                .toList()
                .flatMap(categories -> {
                    if (categories.isEmpty()) return Observable.empty();
                    else return Observable.just(new CategoryFilter(categories.get(0)));
                });
    }

    /**
     * Unlike the single-key lookup, this resolves a hierarchical key path through
     * getCategoryByUrlKeyObservable(List) and wraps the result. toList gathers its at most one
     * emission, so when nothing resolves the stream completes with no filter.
     */
    public Observable<CategoryFilter> getCategoryFilterByUrlKeysObservable(final List<String> urlKeys) {
        return getCategoryByUrlKeyObservable(urlKeys)
                .toList()
                .flatMap(categories -> {
                    if (categories.isEmpty()) return Observable.empty();
                    else return Observable.just(new CategoryFilter(categories.get(0)));
                });
    }

    /**
     * Colours are matched by name rather than by url key, ignoring case. This lookup uses only the
     * language setting.
     */
    public Observable<ColourFilter> getColourFilterByUrlKeyObservable(final String urlKey) {
        return RxUtils.getObservable(() -> apiClient.getColours(languageOldAppSetting.get()))
                .flatMap(Observable::from)
                .filter(colour -> urlKey.equalsIgnoreCase(colour.getName()))
                .toList()
                .flatMap(colours -> {
                    if (colours.isEmpty()) return Observable.empty();
                    else return Observable.just(new ColourFilter(colours.get(0)));
                });
    }

    public Observable<Pids> getSalePidsByDesigner(int designerId) {
        // Sale pids are requested with the country ISO and the designer id as a string. No
        // language is sent.
        return RxUtils.getObservable(() -> apiClient.getDesignerSalePids(countryOldAppSetting.get().getCountryIso(), String.valueOf(designerId)));
    }

}
