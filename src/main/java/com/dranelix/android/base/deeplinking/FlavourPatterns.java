/*
 * Builds the table that maps URL shapes to deep-link destinations for this flavour, pairing each
 * case-insensitive regular expression with a UrlPatternResult value. The single shared INSTANCE
 * hands out a freshly built ordered map from get(), so the expressions are compiled again on every
 * call and no state is shared between callers. Two patterns capture a value for the destination:
 * the help-section name after "content/help" and the identifier after "porter/article".
 */
package com.dranelix.android.base.deeplinking;

import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.RegexOption;

public final class FlavourPatterns {

    public static final int $stable = 0;
    /**
     * Only instance of the class. The private constructor stops others being made, and the object
     * holds no fields of its own, so sharing it across threads shares no state.
     */
    public static final FlavourPatterns INSTANCE = new FlavourPatterns();

    /**
     * Returns a new HashMap on each call, so a caller can change it without affecting other
     * callers. Entries keep the order written here, which decides which pattern wins when several
     * match one URL.
     */
    public final HashMap<kotlin.text.Regex, UrlPatternResult> get() {
        Pair[] pairs = new Pair[]{
            TuplesKt.to(new kotlin.text.Regex(".*content/help/?([-\\w'*,]+).*", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.HELP_PAGE_SECTION),
            TuplesKt.to(new kotlin.text.Regex("share://article.*", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.WEBVIEW_SHARE_ARTICLE),
            TuplesKt.to(new kotlin.text.Regex("share://product.*", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.WEBVIEW_SHARE_PRODUCT),
            TuplesKt.to(new kotlin.text.Regex("link://product.*", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.WEBVIEW_PRODUCT_DETAILS),
            TuplesKt.to(new kotlin.text.Regex("link://add-to-bag.*", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.WEBVIEW_ADD_BAG),
            TuplesKt.to(new kotlin.text.Regex("link://add-to-wishlist.*", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.WEBVIEW_ADD_WISH_LIST),
            TuplesKt.to(new kotlin.text.Regex("link://article.*", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.WEBVIEW_ARTICLE),
            TuplesKt.to(new kotlin.text.Regex(".*/campaigns/.*", SetsKt.setOf(new RegexOption[]{
                    RegexOption.IGNORE_CASE,
                    RegexOption.DOT_MATCHES_ALL
            })), UrlPatternResult.HARD_LUXURY),
            TuplesKt.to(new kotlin.text.Regex(".*/porter/category/fashion/?", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.PORTER_CATEGORY_FASHION),
            TuplesKt.to(new kotlin.text.Regex(".*/porter/category/jewelry-watches/?", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.PORTER_CATEGORY_FINE_JEWELRY_WATCHES),
            TuplesKt.to(new kotlin.text.Regex(".*/porter/category/beauty/?", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.PORTER_CATEGORY_BEAUTY),
            TuplesKt.to(new kotlin.text.Regex(".*/porter/category/reporter/?", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.PORTER_CATEGORY_REPORTER),
            TuplesKt.to(new kotlin.text.Regex(".*/porter/category/cover-stories/?", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.PORTER_CATEGORY_COVER_STORIES),
            TuplesKt.to(new kotlin.text.Regex(".*/porter/category/incredible-women/?", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.PORTER_CATEGORY_INCREDIBLE_WOMEN),
            TuplesKt.to(new kotlin.text.Regex(".*/porter/category/lifestyle/?", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.PORTER_CATEGORY_LIFESTYLE),
            TuplesKt.to(new kotlin.text.Regex(".*/porter/category/video/?", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.PORTER_CATEGORY_VIDEO),
            TuplesKt.to(new kotlin.text.Regex(".*/porter(?:\\?|/?)", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.PORTER),
            TuplesKt.to(new kotlin.text.Regex(".*/porter/article-?([A-Za-z0-9]+).*", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.PORTER_ARTICLE),
            TuplesKt.to(new kotlin.text.Regex(".*/porter/landing", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.PORTER),
            TuplesKt.to(new kotlin.text.Regex(".*(?:mens/|womens/)(?:categories|shop)(?:/|.?)", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.CATEGORIES),
            TuplesKt.to(new kotlin.text.Regex("/(?:categories|shop)(?:/|.?)", SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL})), UrlPatternResult.CATEGORIES)
        };
        // linkedMapOf yields a LinkedHashMap, which keeps the array order on iteration and is also
        // a HashMap, matching the declared return type. PORTER and CATEGORIES each appear as the
        // value of two patterns, so one result can be reached from more than one URL shape.
        return MapsKt.linkedMapOf(pairs);
    }

    /**
     * Private so INSTANCE stays the only object.
     */
    private FlavourPatterns() {
    }
}
