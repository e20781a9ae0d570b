package com.dranelix.android.apps.deeplinking;

import android.net.Uri;

import com.dranelix.api.client.event.pojo.PromotionType;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlavourDeeplinking {

    /**
     * Used to support flavour specific deeplinks and patterns
     * @return A updated map with all the deeplinks and patterns mapped to a promotion type
     */
    public static Map<Pattern, PromotionType> addFlavourUrlRegexes(Map<Pattern, PromotionType> urlToPageMap) {
        // Changes the caller's map in place and returns that same map. Pattern keeps identity
        // equality, so each call adds new keys rather than replacing earlier ones.
        urlToPageMap.put(Pattern.compile(".*/Shop/Sale/All.*", Pattern.CASE_INSENSITIVE), PromotionType.HOME);
        urlToPageMap.put(Pattern.compile("share://article.*", Pattern.CASE_INSENSITIVE), PromotionType.PORTER_SHARE);
        urlToPageMap.put(Pattern.compile("share://product.*", Pattern.CASE_INSENSITIVE), PromotionType.PORTER_SHARE);
        urlToPageMap.put(Pattern.compile(".*/campaigns/.*", Pattern.CASE_INSENSITIVE), PromotionType.HARD_LUXURY);
        urlToPageMap.put(Pattern.compile(".*/porter/(article-?[0-9/\\w-_]+).*", Pattern.CASE_INSENSITIVE), PromotionType.PORTER_ARTICLE);
        urlToPageMap.put(Pattern.compile("link://article.*", Pattern.CASE_INSENSITIVE), PromotionType.PORTER_ARTICLE);
        // porter category page
        urlToPageMap.put(Pattern.compile(".*/porter/category/([-\\w'*,]+)", Pattern.CASE_INSENSITIVE), PromotionType.PORTER_CATEGORY);
        // porter home page
        urlToPageMap.put(Pattern.compile(".*/porter(?:\\?|/?)", Pattern.CASE_INSENSITIVE), PromotionType.PORTER);
        urlToPageMap.put(Pattern.compile("link://product.*", Pattern.CASE_INSENSITIVE), PromotionType.PRODUCT_PAGE);
        urlToPageMap.put(Pattern.compile("link://add-to-bag.*", Pattern.CASE_INSENSITIVE), PromotionType.PORTER_ADD_BAG);
        urlToPageMap.put(Pattern.compile("link://add-to-wishlist.*", Pattern.CASE_INSENSITIVE), PromotionType.PORTER_ADD_WISH_LIST);
        return urlToPageMap;
    }


    /**
     * Used to check if the clicked deeplink / url is a "sale" deeplink
     *
     * @return true if this is a sale deeplink else false
     */
    public static boolean isSaleUrl(Uri uri) {
        String url = uri.toString().split("[?#]")[0];
        // matches() must fit the whole stripped URL, so "/Shop/Sale/Dresses" fails, while
        // "/Shop/Sale" and "/Shop/Sale/" pass.
        Pattern salePattern = Pattern.compile("(.*/Shop/(Sale|Sale/)$)|(.*/Shop/Sale/All*)|(.*saleV2\\.html)", Pattern.CASE_INSENSITIVE);
        Matcher clearanceMatcher = salePattern.matcher(url);
        return clearanceMatcher.matches();
    }

    /**
     * Used to check if the clicked deeplink / url is a "sale category" deeplink
     *
     * @return true if the deeplink/url contains /Shop/Sale or else false
     */
    public static boolean isSaleCategoryUrl(Uri uri) {
        String url = uri.toString().split("[?#]")[0];
        // Broader than isSaleUrl: any stripped URL containing /Shop/Sale passes, such as
        // "/Shop/Sale/Dresses", with case ignored.
        Pattern salePattern = Pattern.compile(".*/Shop/Sale.*", Pattern.CASE_INSENSITIVE);
        Matcher clearanceMatcher = salePattern.matcher(url);
        return clearanceMatcher.matches();
    }
}
