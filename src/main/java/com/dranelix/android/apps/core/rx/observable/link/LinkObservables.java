/*
 * Resolves a parsed deep link into an Observable that emits the fragment to show, or fails with
 * NoFragmentAvailableException; it also turns a link's query string into list filters.
 * getFragmentObservable first asks FlavourLinkObservable, and only when that returns null does it
 * switch on the promotion type. Designer and category links then chain catalogue lookups through
 * LadObservables before building a product list. The mutable title field is set at the start of
 * each getFragmentObservable call. The helpers read it and may overwrite it, so they always work
 * with the title of the latest call on this instance.
 */
package com.dranelix.android.apps.core.rx.observable.link;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.core.rx.observable.link.pojo.UrlParsedData;
import com.dranelix.android.apps.deeplinking.FlavourDeeplinking;
import com.dranelix.android.apps.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.categories.SalesCategoriesFragment;
import com.dranelix.android.apps.ui.fragment.designer.legacy.DesignerOldFragment;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.apps.ui.fragment.webview.legacy.CustomWebViewFragment;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.apps.ui.presenter.webview.page.UnknownWebPage;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPage;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.UrlFilterUtils;
import com.dranelix.android.apps.utils.UrlUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.event.pojo.PromotionType;
import com.dranelix.api.client.lad.client.builder.WhatsNew;
import com.dranelix.api.client.lad.client.builder.filterable.filter.CategoryFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterList;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class LinkObservables {

    private final LadObservables ladObservables;

    private final UrlFilterUtils urlFilterUtils;

    private final Brand brand;

    private final ClearanceEventGatedAppSetting clearanceEventGatedAppSetting;

    /**
     * Shared by getFragmentObservable and its helpers. getErrorFragment and the designer path read
     * it, and the EIP, custom-list and designer paths overwrite it.
     */
    private String title;

    @Inject
    public LinkObservables(LadObservables ladObservables, UrlFilterUtils urlFilterUtils, Brand brand,
                           ClearanceEventGatedAppSetting clearanceEventGatedAppSetting) {
        this.ladObservables = ladObservables;
        this.urlFilterUtils = urlFilterUtils;
        this.brand = brand;
        this.clearanceEventGatedAppSetting = clearanceEventGatedAppSetting;
    }

    /**
     * On the MRP brand, a link with exactly three path arguments that is not a JOURNAL link first
     * gets a third-level filter parameter added to its URL. Only after that is the query parsed.
     */
    public Observable<List<Filter>> getFilterObservable(Uri url, UrlParsedData intentMatcherData) {
        if (brand == Brand.MRP && intentMatcherData.getArguments() != null && intentMatcherData.getArguments().size() == 3 && intentMatcherData.getPromotionType() != PromotionType.JOURNAL)
            url = urlFilterUtils.add3rdLevelFilterParam(url, intentMatcherData);

        final NapApplication napApp = NapApplication.getInstance();
        final Uri finalUrl = url;
        String query = url.getQuery();

        HashMap<String, String[]> params = null;
        if (query != null && !query.isEmpty()) params = UrlUtils.getQueryParams(query);
        // With no query, this emits a single null rather than an empty list. Subscribers must
        // handle a null filter list.
        if (params == null) return Observable.just(null);

        // Flattens multi-valued parameters into one pair per value. For example,
        // colour=a&colour=b&sort=x gives three pairs, each mapped on its own below.
        ArrayList<Pair<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, String[]> entry : params.entrySet()) {
            for (String element : entry.getValue()) {
                list.add(new Pair<>(entry.getKey(), element));
            }
        }

        return Observable.from(list)
                .flatMap(paramPair -> {
                    String field = paramPair.first;
                    String value = paramPair.second;
                    // Field names come from string resources and are compared ignoring case. An
                    // unrecognised field maps to an empty Observable, so it adds nothing to the
                    // final list.
                    if (field.equalsIgnoreCase(napApp.getString(R.string.colourField))) {
                        // Underscores in colour values are turned into spaces before the colour
                        // filter is looked up.
                        value = StringUtils.replaceUnderscoresWithSpaces(value);
                        return urlFilterUtils.getColourFilter(value, intentMatcherData);
                    } else if (field.equalsIgnoreCase(napApp.getString(R.string.designerField))) {
                        return urlFilterUtils.getDesignerFilter(value, intentMatcherData);
                    } else if (field.equalsIgnoreCase(napApp.getString(R.string.third_nav_level_field)) ||
                            field.equalsIgnoreCase(napApp.getString(R.string.third_nav_level_field_alternative))) {
                        return urlFilterUtils.getCategoryFilter(value, intentMatcherData, finalUrl);
                    } else if (field.equalsIgnoreCase(napApp.getString(R.string.sortOrderField))) {
                        return urlFilterUtils.getSortFilter(value);
                    } else {
                        return Observable.empty();
                    }
                })
                .toList();
    }

    public Observable<AbstractBaseFragment> getFragmentObservable(Uri url, UrlParsedData intentMatcherData) {
        return getFragmentObservable(url, intentMatcherData, null);
    }

    /**
     * A missing (null) setting counts as gated. Only an explicit false turns the gate off.
     */
    private boolean isClearanceEventGated() {
        return clearanceEventGatedAppSetting.get() == null || clearanceEventGatedAppSetting.get();
    }

    public Observable<AbstractBaseFragment> getFragmentObservable(Uri url, UrlParsedData urlParsedData, String title) {
        this.title = title;
        String lastArgument = null;
        String firstArgument = null;
        // firstArgument is always element 0, even if that element is null. lastArgument is the
        // last non-null element, found by scanning backwards. For example, ["shoes", "123", null]
        // gives first "shoes" and last "123".
        List<String> arguments = urlParsedData.getArguments();
        if (arguments != null && !arguments.isEmpty()) {
            firstArgument = arguments.get(0);
            for (int i = arguments.size() - 1; i >= 0; --i) {
                String argument = arguments.get(i);
                if (argument != null) {
                    lastArgument = argument;
                    break;
                }
            }
        }

        PromotionType promotionType = urlParsedData.getPromotionType();

        // Flavour-specific types are resolved first. The switch below runs only when
        // FlavourLinkObservable returns null.
        Observable<AbstractBaseFragment> fragment = FlavourLinkObservable.getFragment(url, urlParsedData, this.title);
        if (fragment == null) {
            switch (promotionType) {
                case PRODUCT_PAGE:
                    if (lastArgument != null) {
                        // Integer.parseInt runs here, outside the observable, so a non-numeric id
                        // is caught and emitted as an observable error.
                        try {
                            fragment = Observable.just(ProductDetailsOldFragment.newInstance(ItemIdentifier.from(Integer.parseInt(lastArgument)), null));
                        } catch (NumberFormatException e) {
                            fragment = Observable.error(e);
                        }
                    } else {
                        // When the product id is missing, getErrorFragment decides the outcome.
                        // Internal links open in a web view, and all other links fail.
                        fragment = getErrorFragment(url, "Could not find an argument for product page", null);
                    }
                    break;
                case EIP_PREVIEW:
                    // The custom EIP list is used when arguments is null, or when there are
                    // arguments and the first is not "eip-preview" (compared in lower case). It
                    // also replaces the title with the chosen_for_you string. An empty list, or a
                    // first argument of "eip-preview", goes to the generic preview instead.
                    if (arguments == null || (arguments.size() != 0 && !firstArgument.toLowerCase().equals("eip-preview"))) {
                        this.title = NapApplication.getInstance().getString(R.string.chosen_for_you);
                        fragment = Observable.just(ProductListFragmentOldFactory.newInstanceEIPPreviewCustomList(this.title, urlParsedData.getFilters(), firstArgument));
                    } else {
                        Context context = NapApplication.getInstance().getApplicationContext();
                        // Formats the accent colour as upper-case hex and drops its first two
                        // characters. For an ARGB value of 0xFF8A1538 this gives "FF8A1538", which
                        // becomes "8A1538". The resulting RGB part is put into the preview string.
                        String eipColour = String.format("%X", ContextCompat.getColor(context, R.color.eip_accent)).substring(2);
                        fragment = Observable.just(ProductListFragmentOldFactory.newInstanceEIPPreview(context.getString(R.string.shopping_eip_preview, eipColour)));
                    }
                    break;
                case CUSTOM_LIST:
                    if (firstArgument != null) {
                        boolean showEventName = NapApplication.getInstance().getResources().getBoolean(R.bool.show_event_name);
                        // The caller's title is kept only when the show_event_name resource is
                        // true and the title is non-empty. Otherwise the first argument, with
                        // hyphens and underscores replaced by spaces, becomes the title.
                        this.title = !showEventName || StringUtils.isNullOrEmpty(this.title) ?
                                StringUtils.replaceHyphensAndUnderscoresWithSpaces(firstArgument) : this.title;
                        fragment = Observable.just(ProductListFragmentOldFactory.newInstanceByCustomListUrlKey(firstArgument, this.title, urlParsedData.getFilters()));
                    } else {
                        fragment = getErrorFragment(url, "Could not find an argument for custom list", null);
                    }
                    break;
                case DESIGNER_LIST:
                    if (firstArgument != null) {
                        // Passes the full argument list on. The designer key is element 0 and an
                        // optional category key is element 1.
                        fragment = getDesignerListFragment(url.toString(), urlParsedData.getArguments(), urlParsedData.getFilters(), urlParsedData.isSale());
                    } else {
                        fragment = getErrorFragment(url, "Could not find an argument for designer list", null);
                    }
                    break;
                case CATEGORY_LIST:
                    // Sale URLs skip the catalogue lookup and open the sales categories screen.
                    // Other category links need at least one argument. A null or empty title is
                    // passed on as "".
                    if (FlavourDeeplinking.isSaleUrl(url)) {
                        fragment = Observable.just(SalesCategoriesFragment.newInstance(true));
                    } else if (arguments != null && !arguments.isEmpty()) {
                        fragment = getCategoryListFragment(url.toString(), arguments,
                                this.title == null || StringUtils.isNullOrEmpty(this.title) ? "" : this.title,
                                urlParsedData.getFilters(), urlParsedData.isSale());
                    } else {
                        fragment = getErrorFragment(url, "Could not find an argument for category list", null);
                    }
                    break;
                case WHATS_NEW:
                    fragment = Observable.just(ProductListFragmentOldFactory.newInstanceByWhatsNew(WhatsNew.NOW, NapApplication.getInstance().getResources().getString(R.string.fragment_name_whats_new), urlParsedData.getFilters()));
                    break;
                case SALE:
                    // These cases produce no fragment here. The error carries the URL, the title
                    // and a view type that tells subscribers which screen the link points to.
                    fragment = Observable.error(new NoFragmentAvailableException(url.toString(), null, title, ViewType.SALE));
                    break;
                case DESIGNER_AZ:
                    // The A–Z designer screen opens only for links marked internal. Other links
                    // fail with view type DESIGNERS.
                    if (isInternal(url)) fragment = Observable.just(DesignerOldFragment.newInstance(title));
                    else
                        fragment = Observable.error(new NoFragmentAvailableException(url.toString(), null, title, ViewType.DESIGNERS));
                    break;
                case HOME:
                    fragment = Observable.error(new NoFragmentAvailableException(url.toString(), null, title, ViewType.HOME));
                    break;
                case EMAIL:
                    fragment = Observable.error(new NoFragmentAvailableException(url.toString(), null, title, ViewType.EMAIL));
                    break;
                case WISH_LIST:
                    fragment = Observable.just(WishListOldFragment.newInstance());
                    break;
                // These four types all fall through to a plain web view of the link.
                case WEB_LINK:
                case POPUP_SALE:
                case VIDEO_LINK:
                case ADVERTISING:
                    fragment = getWebViewFragment(url, title);
                    break;
                case UNKNOWN:
                    fragment = getErrorFragment(url, "Unknown url when matching against regexes", null);
                    break;
                case PRIVATE_VIEW: {
                    // The list key is the last part of the URL. Private views require
                    // authentication whenever UrlUtils.needsAuthentication says so.
                    String urlKey = UrlUtils.getUrlLastPart(url.toString());
                    String eventName = getEventCorrectTitle(title, url.toString());
                    fragment = Observable.just(ProductListFragmentOldFactory.newInstanceByCustomListUrlKey(urlKey, eventName,
                            UrlUtils.needsAuthentication(url)));
                    break;
                }
                case CLEARANCE: {
                    String urlKey = UrlUtils.getUrlLastPart(url.toString());
                    String eventName = getEventCorrectTitle(title, url.toString());
                    // Same as a private view, except that authentication also requires the
                    // clearance gate. When the setting is explicitly false, clearance lists open
                    // without authentication.
                    fragment = Observable.just(ProductListFragmentOldFactory.newInstanceByCustomListUrlKey(urlKey, eventName,
                            UrlUtils.needsAuthentication(url) && isClearanceEventGated()));
                    break;
                }
                default:
                    fragment = getErrorFragment(url, "No type returned from intent matcher", null);
                    break;
            }
        }

        return fragment;
    }

    /* Only get
       event name from title if a private view or a clearance, also if the app has
       "show_event_name" property in the app resources and when we got a title */
    private String getEventCorrectTitle(String title, String urlString) {
        boolean showEventName = NapApplication.getInstance().getResources().getBoolean(R.bool.show_event_name);
        // Without a usable title, the name is built from the part of the URL taken by
        // getUrlLastPartSinceChar at '_', with hyphens and underscores replaced by spaces.
        return (!showEventName || StringUtils.isNullOrEmpty(title)) ?
                StringUtils.replaceHyphensAndUnderscoresWithSpaces(UrlUtils.getUrlLastPartSinceChar(urlString,'_')) : title;
    }

    private Observable<AbstractBaseFragment> getErrorFragment(Uri url, String description, ViewType viewType) {
        // Uses the title field, not a parameter, for the web view. The description only reaches
        // the exception, and the exception's title is always null here.
        return isInternal(url) ? getWebViewFragment(url, title) : Observable.error(new NoFragmentAvailableException(url.toString(), description, null, viewType));
    }

    /**
     * Returns an observable with an AbstractBaseFragment that handles the given
     * url. The returned fragment should be of {@link CustomWebViewFragment} type.
     */
    private Observable<AbstractBaseFragment> getWebViewFragment(Uri uri, String title) {
        // The deep-link scheme is rewritten to HTTP so that the web view can load the address.
        // Both UnknownWebPage flags are false.
        String url = StringUtils.replaceDeepLinkSchemeNameWithHttp(uri.toString());
        UnknownWebPage unknownWebPage = new UnknownWebPage(false, false, url, title);
        return getWebViewFragment(unknownWebPage);
    }

    private Observable<AbstractBaseFragment> getWebViewFragment(WebPage page) {
        return Observable.just(
                CustomWebViewFragment.newInstance(page, true)
        );
    }

    private Observable<AbstractBaseFragment> getDesignerListFragmentWithCategory(Category category, String url, String urlKey, HashSet<FilterList> filterLists, boolean isSale) {
        // A found category is added as a CATEGORY filter list. A null set is replaced by a new
        // insertion-ordered set. A set passed in by the caller is changed in place.
        if (category != null) {
            ArrayList<Filter> filters = new ArrayList<>();
            filters.add(new CategoryFilter(category));

            if (filterLists == null) filterLists = new LinkedHashSet<>();
            filterLists.add(new FilterList(Filter.FilterType.CATEGORY, filters));
        }

        final HashSet<FilterList> filterListsFinal = filterLists;
        // The designer lookup runs only after any category lookup. The category lookup is chained
        // through flatMap, so the two requests run one after the other.
        return ladObservables.getDesignerByUrlKeyObservable(urlKey)
                .flatMap(designer -> getDesignerListFragment(url, designer, filterListsFinal, isSale));
    }

    private Observable<AbstractBaseFragment> getDesignerListFragment(String url, List<String> arguments, HashSet<FilterList> filterLists, boolean isSale) {
        String designerUrlKey = null;
        String categoryUrlKey = null;
        if (arguments != null && !arguments.isEmpty()) {
            // For example, ["designer-key", "bags"] filters the designer's list to the "bags"
            // category. With a single argument, no category lookup is made.
            designerUrlKey = arguments.get(0);
            if (arguments.size() > 1) {
                categoryUrlKey = arguments.get(1);
            }
        }

        final String designerUrlKeyFinal = designerUrlKey;
        return categoryUrlKey != null ?
                ladObservables.getCategoryByUrlKeyObservable(categoryUrlKey)
                        .flatMap(category -> getDesignerListFragmentWithCategory(category, url, designerUrlKeyFinal, filterLists, isSale)) :
                getDesignerListFragmentWithCategory(null, url, designerUrlKey, filterLists, isSale);
    }

    private Observable<AbstractBaseFragment> getDesignerListFragment(String url, Designer designer, HashSet<FilterList> filterLists, boolean isSale) {
        Observable<AbstractBaseFragment> fragment;
        // A failed designer match goes through getErrorFragment. Internal links still open in a
        // web view.
        if (designer == null) {
            fragment = getErrorFragment(Uri.parse(url), "Could not find a matching designer", null);
        } else {
            boolean showEventName = NapApplication.getInstance().getResources().getBoolean(R.bool.show_event_name);
            // Overwrites the shared title. The designer's name wins unless show_event_name is true
            // and a non-empty title was given.
            this.title = showEventName && !StringUtils.isNullOrEmpty(this.title) ? title : designer.getName();
            fragment = Observable.just(ProductListFragmentOldFactory.newInstanceByDesigner(designer.getId(), this.title, filterLists, isSale, null));
        }

        return fragment;
    }

    private Observable<AbstractBaseFragment> getCategoryListFragment(String url, String urlKey, HashSet<FilterList> filterLists, boolean isSale) {
        // Uses the title field, because this overload takes no title parameter.
        return ladObservables.getCategoryByUrlKeyObservable(urlKey).flatMap(category -> getCategoryListFragment(url, category, title, filterLists, isSale));
    }

    private Observable<AbstractBaseFragment> getCategoryListFragment(String url, List<String> urlKeys, String title, HashSet<FilterList> filterLists, boolean isSale) {
        List<String> urlKeysFinal = new ArrayList<>();
        // On sale category URLs, every "sale" path segment is removed, ignoring case. For example,
        // ["Sale", "shoes"] becomes ["shoes"], and the remaining keys are looked up together.
        if (FlavourDeeplinking.isSaleCategoryUrl(Uri.parse(url))) {
            for (String urlKey : urlKeys) {
                if (!urlKey.equalsIgnoreCase("sale")) {
                    urlKeysFinal.add(urlKey);
                }
            }
        } else {
            urlKeysFinal = urlKeys;
        }

        return ladObservables.getCategoryByUrlKeyObservable(urlKeysFinal).flatMap(category -> getCategoryListFragment(url, category, title, filterLists, isSale));
    }

    private Observable<AbstractBaseFragment> getCategoryListFragment(String url, Category category, String title, HashSet<FilterList> filterLists, boolean isSale) {
        Observable<AbstractBaseFragment> fragment;
        if (category == null) {
            fragment = getErrorFragment(Uri.parse(url), "Could not find a matching category", null);
        } else {
            boolean showEventName = NapApplication.getInstance().getResources().getBoolean(R.bool.show_event_name);
            // Reassigns only the local parameter, so the title field keeps its value. The category
            // name is used unless show_event_name is true and the title is non-empty.
            title = showEventName && !StringUtils.isNullOrEmpty(title) ? title : category.getName();
            fragment = Observable.just(ProductListFragmentOldFactory.newInstanceByCategory(category.getId(), title, filterLists, isSale));
        }

        return fragment;
    }

    private boolean isInternal(Uri url) {
        String query = url.getQuery();
        if (query != null) {
            // Splits the query on '&' and '='. A pair matches only when its key equals the
            // internalUrl resource exactly and its value is the exact lower-case text "true". A
            // key without '=' has no value and is skipped.
            String[] queryToParams = query.split("&");
            for (String queryToParam : queryToParams) {
                String[] queryToParam1 = queryToParam.split("=");
                if (queryToParam1[0].equals(NapApplication.getInstance().getResources().getString(R.string.internalUrl))) {
                    if (queryToParam1.length > 1 && queryToParam1[1].equals("true")) return true;
                }
            }
        }
        return false;
    }

    /**
     * Extends RuntimeException, so it can be emitted through Observable.error without being
     * declared. The description, title and view type may each be null, depending on which path
     * created it.
     */
    public static class NoFragmentAvailableException extends RuntimeException {

        private static final long serialVersionUID = 7017435859105260335L;
        private final String url;
        private final String description;
        private final String title;
        private ViewType viewType;


        public NoFragmentAvailableException(String url, String description, String title, ViewType viewType) {
            this.url = url;
            this.description = description;
            this.title = title;
            this.viewType = viewType;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public ViewType getViewType() {
            return viewType;
        }
    }
}
