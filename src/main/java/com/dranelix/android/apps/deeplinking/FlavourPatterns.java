package com.dranelix.android.apps.deeplinking;

import com.dranelix.android.apps.ui.deeplink.interpreters.UrlPatternResult;

import java.util.HashMap;

import unnamed.Lists;
import unnamed.Maps;
import unnamed.Pair;
import unnamed.RegexOption;
import unnamed.UrlPattern;

public final class FlavourPatterns {
  public static final int $stable = 0;

  /**
   * The private constructor leaves this as the only instance.
   */
  public static final FlavourPatterns INSTANCE = new FlavourPatterns();

  private FlavourPatterns() {
  }

  /**
   * The array size must match the highest index filled plus one; a slot left null would go into
   * Maps.toMap as null.
   */
  public final HashMap<UrlPattern, UrlPatternResult> get() {
    Pair[] patterns = new Pair[21];
    RegexOption ignoreCase = RegexOption.IGNORE_CASE;
    RegexOption dotMatchesAll = RegexOption.DOT_MATCHES_ALL;
    // The group captures the help section after content/help/, with the slash optional, e.g. a URL
    // ending in content/help/returns-policy captures returns-policy.
    patterns[0] = new Pair(new UrlPattern(".*content/help/?([-\\w'*,]+).*",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.HELP_PAGE_SECTION);
    patterns[1] = new Pair(new UrlPattern("share://article.*",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.WEBVIEW_SHARE_ARTICLE);
    patterns[2] = new Pair(new UrlPattern("share://product.*",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.WEBVIEW_SHARE_PRODUCT);
    patterns[3] = new Pair(new UrlPattern("link://product.*",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.WEBVIEW_PRODUCT_DETAILS);
    patterns[4] = new Pair(new UrlPattern("link://add-to-bag.*",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.WEBVIEW_ADD_BAG);
    patterns[5] = new Pair(new UrlPattern("link://add-to-wishlist.*",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.WEBVIEW_ADD_WISH_LIST);
    patterns[6] = new Pair(new UrlPattern("link://article.*",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.WEBVIEW_ARTICLE);
    // Slashes are required on both sides, so a path ending in /campaigns with no further slash is
    // not matched.
    patterns[7] = new Pair(new UrlPattern(".*/campaigns/.*",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.HARD_LUXURY);
    // Category patterns 8 to 15 end in an optional slash, so both .../porter/category/fashion and
    // .../porter/category/fashion/ match.
    patterns[8] = new Pair(new UrlPattern(".*/porter/category/fashion/?",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.PORTER_CATEGORY_FASHION);
    patterns[9] = new Pair(new UrlPattern(".*/porter/category/jewelry-watches/?",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})),
        UrlPatternResult.PORTER_CATEGORY_FINE_JEWELRY_WATCHES);
    patterns[10] = new Pair(new UrlPattern(".*/porter/category/beauty/?",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.PORTER_CATEGORY_BEAUTY);
    patterns[11] = new Pair(new UrlPattern(".*/porter/category/reporter/?",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.PORTER_CATEGORY_REPORTER);
    patterns[12] = new Pair(new UrlPattern(".*/porter/category/cover-stories/?",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.PORTER_CATEGORY_COVER_STORIES);
    patterns[13] = new Pair(new UrlPattern(".*/porter/category/incredible-women/?",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})),
        UrlPatternResult.PORTER_CATEGORY_INCREDIBLE_WOMEN);
    patterns[14] = new Pair(new UrlPattern(".*/porter/category/lifestyle/?",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.PORTER_CATEGORY_LIFESTYLE);
    patterns[15] = new Pair(new UrlPattern(".*/porter/category/video/?",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.PORTER_CATEGORY_VIDEO);
    // The tail accepts a single ?, a single / or nothing, e.g. /porter, /porter/ and /porter?.
    patterns[16] = new Pair(new UrlPattern(".*/porter(?:\\?|/?)",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.PORTER);
    // The hyphen is optional, so /porter/article-abc123 and /porter/articleabc123 both capture
    // abc123; the greedy group stops at the first character outside letters and digits.
    patterns[17] = new Pair(new UrlPattern(".*/porter/article-?([A-Za-z0-9]+).*",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.PORTER_ARTICLE);
    // This mapping shares the PORTER result with index 16, so the landing path and the bare Porter
    // path lead to the same destination.
    patterns[18] = new Pair(new UrlPattern(".*/porter/landing",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.PORTER);
    // The alternation (?:/|.?) accepts a slash, any single character or nothing, so mens/shop,
    // womens/categories/ and mens/shopX all satisfy it.
    patterns[19] = new Pair(new UrlPattern(".*(?:mens/|womens/)(?:categories|shop)(?:/|.?)",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.CATEGORIES);
    // Unlike index 19, there is no leading wildcard and no mens/ or womens/ prefix, so the URL
    // text must begin with /categories or /shop.
    patterns[20] = new Pair(new UrlPattern("/(?:categories|shop)(?:/|.?)",
        Lists.of(new RegexOption[]{ignoreCase, dotMatchesAll})), UrlPatternResult.CATEGORIES);
    return Maps.toMap(patterns);
  }
}
