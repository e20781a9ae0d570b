/*
 * Flattens page-level analytics data into a map with keys rooted at page. The data covers
 * descriptive page info, a category hierarchy, and app and business attributes. formatValues
 * passes page to each of the three nested objects, which add their own segment and field name and
 * skip null fields. Page's own Attributes is an inner class separate from the package-level
 * Attributes: it has app and locale fields instead of error and search ones, yet it emits under
 * the same attributes segment.
 */
package com.dranelix.objects;

import java.util.HashMap;

public class Page implements CeddlObject {

    /**
     * These are created eagerly so callers can set nested fields at once, for example
     * pageInfo.pageName. Setting one of them to null leaves all of its keys out.
     */
    public PageInfo pageInfo = new PageInfo();
    public Category category = new Category();
    public Attributes attributes = new Attributes();

    /**
     * Keys start at page whatever argument is passed. For pageInfo.pageName "home" the entry is
     * "page.pageInfo.pageName" → "home". A page whose parts are all unset yields an empty map.
     */
    @Override
    public HashMap<String, Object> formatValues(String sessionType) {
        HashMap<String, Object> variables = new HashMap<>();
        if (pageInfo != null){
            variables.putAll(pageInfo.formatValues(analyticsKey()));
        }
        if (category != null){
            variables.putAll(category.formatValues(analyticsKey()));
        }
        if (attributes != null){
            variables.putAll(attributes.formatValues(analyticsKey()));
        }
        return variables;
    }

    @Override
    public String analyticsKey() {
        return "page";
    }


    /**
     * Every field is a string, emitted verbatim under <path>.pageInfo. when it is non-null. URLs
     * are passed through without encoding or checking.
     */
    public class PageInfo implements CeddlObject
    {

        public String environment;
        public String geoRegion;
        public String language;
        public String pageName;
        public String sysEnv;
        public String variant;
        public String referringURL;
        public String destinationURL;
        public String experiment;

        @Override
        public HashMap<String, Object> formatValues(String sessionType) {
            HashMap<String, Object> variables = new HashMap<>();
            String prefix = sessionType + "." + analyticsKey() + ".";
            if (environment != null){
                variables.put(prefix + "environment", environment);
            }
            if (geoRegion != null){
                variables.put(prefix + "geoRegion", geoRegion);
            }
            if (language != null){
                variables.put(prefix + "language", language);
            }
            if (pageName != null){
                variables.put(prefix + "pageName", pageName);
            }
            if (sysEnv != null){
                variables.put(prefix + "sysEnv", sysEnv);
            }
            if (variant != null){
                variables.put(prefix + "variant", variant);
            }
            if (referringURL != null){
                variables.put(prefix + "referringURL", referringURL);
            }
            if (destinationURL != null){
                variables.put(prefix + "destinationURL", destinationURL);
            }
            if (experiment != null){
                variables.put(prefix + "experiment", experiment);
            }
            return variables;
        }

        @Override
        public String analyticsKey() {
            return "pageInfo";
        }
    }


    /**
     * These keys share the category segment with Event.EventCategory. They sit under page rather
     * than event, so the keys of the two classes differ.
     */
    public class Category implements CeddlObject
    {
        public String pageType;
        public String primaryCategory;
        public String subCategory1;
        public String subCategory2;
        public String subCategory3;
        public String subCategory4;

        @Override
        public HashMap<String, Object> formatValues(String sessionType) {
            HashMap<String, Object> variables = new HashMap<>();
            String prefix = sessionType + "." + analyticsKey() + ".";
            // For example, pageType "pdp" and primaryCategory "shoes" yield
            // "page.category.pageType" and "page.category.primaryCategory". Unset subcategory
            // levels produce no key at all, rather than an empty value.
            if (pageType != null){
                variables.put(prefix + "pageType", pageType);
            }
            if (primaryCategory != null){
                variables.put(prefix + "primaryCategory", primaryCategory);
            }
            if (subCategory1 != null){
                variables.put(prefix + "subCategory1", subCategory1);
            }
            if (subCategory2 != null){
                variables.put(prefix + "subCategory2", subCategory2);
            }
            if (subCategory3 != null){
                variables.put(prefix + "subCategory3", subCategory3);
            }
            if (subCategory4 != null){
                variables.put(prefix + "subCategory4", subCategory4);
            }
            return variables;
        }

        @Override
        public String analyticsKey() {
            return "category";
        }
    }


    /**
     * Inside Page this shadows the package-level Attributes. manufacturer, designerId and
     * externalCampaign keep the same key names as there, so page.attributes.designerId has the
     * same shape as event.attributes.designerId produced through Event.
     */
    public class Attributes implements CeddlObject
    {
        public String appName;
        public String appVersion;
        public String businessName;
        public String currencyCode;
        public String language;
        public String region;
        public String featuresList;
        public String manufacturer;
        public String designerId;
        public String externalCampaign;

        @Override
        public HashMap<String, Object> formatValues(String sessionType) {
            HashMap<String, Object> variables = new HashMap<>();
            // For example, with currencyCode "GBP" the entry is "page.attributes.currencyCode" →
            // "GBP".
            String prefix = sessionType + "." + analyticsKey() + ".";

            if (appName != null){
                variables.put(prefix + "appName", appName);
            }
            if (appVersion != null){
                variables.put(prefix + "appVersion", appVersion);
            }
            if (businessName != null){
                variables.put(prefix + "businessName", businessName);
            }
            if (currencyCode != null){
                variables.put(prefix + "currencyCode", currencyCode);
            }
            if (language != null){
                variables.put(prefix + "language", language);
            }
            if (region != null){
                variables.put(prefix + "region", region);
            }
            if (featuresList != null){
                variables.put(prefix + "featuresList", featuresList);
            }
            if (manufacturer != null){
                variables.put(prefix + "manufacturer", manufacturer);
            }
            if (designerId != null){
                variables.put(prefix + "designerId", designerId);
            }
            if (externalCampaign != null){
                variables.put(prefix + "externalCampaign", externalCampaign);
            }

            return variables;
        }

        @Override
        public String analyticsKey() {
            return "attributes";
        }
    }

}
