/*
 * Flattens a set of optional analytics attributes into a map from dotted key paths to values,
 * skipping every null field. formatValues builds each key from the given path, then attributes,
 * then the field name. It merges in the maps produced by the nested ChangeDetails, VideoDetails
 * and SiteMerchadising objects, and each of these adds its own segment in the same way. The nested
 * classes are inner classes created by field initialisers, so a new Attributes starts with empty
 * nested objects that emit nothing until their fields are set.
 */
package com.dranelix.objects;

import com.dranelix.api.client.core.env.StockLevel;

import java.util.HashMap;

public class Attributes implements CeddlObject{

    /**
     * Each plain string field is emitted verbatim under its own name, and null means the key is
     * left out.
     */
    public String errorDetails;
    public String manufacturer;
    public String designerId;
    public String position;
    public String error1;
    public String error2;
    public String error3;
    public String error4;
    public String navDetails;
    public String pageNum;
    public String externalCampaign;
    public String productVisibility;
    public StockLevel stockLevel;
    public String entered;
    public String used;
    public String resultsType;
    public String resultsNum;
    public String searchType;
    public String productFindingMethod;
    public String crossSellItem;

    /**
     * These are initialised eagerly, so callers can set nested fields directly, for example
     * changeDetails.from. Setting one of these objects to null drops all of its keys.
     */
    public ChangeDetails changeDetails = new ChangeDetails();
    public SiteMerchadising siteMerchadising = new SiteMerchadising();
    public VideoDetails videoDetails = new VideoDetails();
    public Search search = new Search();

    public static final String CM_MMC_PARAMETER_REGEX = "cm_mmc=([^&]+)";

    /**
     * For example, with sessionType "page", designerId "d1" and changeDetails.to "x", the map
     * holds "page.attributes.designerId" → "d1" and "page.attributes.changeDetails.to" → "x". The
     * top-level position and siteMerchadising.position land under different paths, so putAll does
     * not overwrite one with the other.
     */
    @Override
    public HashMap<String, Object> formatValues(String sessionType) {
        HashMap<String, Object> variables = new HashMap<>();
        String prefix = sessionType + "." + analyticsKey() + ".";
        if (changeDetails != null){
            // Nested objects receive the path without the trailing dot, because each one adds its
            // own dot and segment.
            variables.putAll(changeDetails.formatValues(sessionType + "." + analyticsKey()));
        }
        if (errorDetails != null){
            variables.put(prefix + "errorDetails", errorDetails);
        }
        if (manufacturer != null){
            variables.put(prefix + "manufacturer", manufacturer);
        }
        if (designerId != null){
            variables.put(prefix + "designerId", designerId);
        }
        if (position != null){
            variables.put(prefix + "position", position);
        }
        if (error1 != null){
            variables.put(prefix + "error1", error1);
        }
        if (error2 != null){
            variables.put(prefix + "error2", error2);
        }
        if (error3 != null){
            variables.put(prefix + "error3", error3);
        }
        if (error4 != null){
            variables.put(prefix + "error4", error4);
        }
        if (navDetails != null){
            variables.put(prefix + "navDetails", navDetails);
        }
        if (pageNum != null){
            variables.put(prefix + "pageNum", pageNum);
        }
        if (videoDetails != null){
            variables.putAll(videoDetails.formatValues(sessionType + "." + analyticsKey()));
        }
        if (siteMerchadising != null){
            variables.putAll(siteMerchadising.formatValues(sessionType + "." + analyticsKey()));
        }
        if (externalCampaign != null){
            variables.put(prefix + "externalCampaign", externalCampaign);
        }
        if (productVisibility != null){
            variables.put(prefix + "productVisibility", productVisibility);
        }
        // stockLevel is emitted under the key stock, not stockLevel, as the enum constant's name
        // in lower case.
        if (stockLevel != null){
            variables.put(prefix + "stock", stockLevel.name().toLowerCase());
        }
        if (search != null){
            variables.putAll(search.formatValues(analyticsKey()));
        }
        if (entered != null){
            variables.put(prefix + "entered", entered);
        }
        if (used != null){
            variables.put(prefix + "used", used);
        }
        if (resultsType != null){
            variables.put(prefix + "resultsType", resultsType);
        }
        if (resultsNum != null){
            variables.put(prefix + "resultsNum", resultsNum);
        }
        if (searchType != null){
            variables.put(prefix + "searchType", searchType);
        }
        if (productFindingMethod != null){
            variables.put(prefix + "productFindingMethod", productFindingMethod);
        }
        if (crossSellItem != null){
            variables.put(prefix + "crossSellItem", crossSellItem);
        }

        return variables;
    }

    /**
     * This is the segment under which every key of this object and its nested objects is placed.
     * Cart and Page declare their own Attributes classes that reuse the same segment.
     */
    @Override
    public String analyticsKey() {
        return "attributes";
    }


    /**
     * Holds paired from/to values, emitted under <path>.changeDetails. Either side may be set on
     * its own.
     */
    public class ChangeDetails implements CeddlObject
    {

        public String from;
        public String to;

        @Override
        public HashMap<String, Object> formatValues(String sessionType) {
            HashMap<String, Object> variables = new HashMap<>();
            String prefix = sessionType + "." + analyticsKey() + ".";
            if (from != null){
                variables.put(prefix + "from", from);
            }
            if (to != null){
                variables.put(prefix + "to", to);
            }
            return variables;
        }

        @Override
        public String analyticsKey() {
            return "changeDetails";
        }
    }


    /**
     * Emits placement, position, campaign name and campaign start date under
     * <path>.siteMerchadising., each one only when it is non-null.
     */
    public class SiteMerchadising implements CeddlObject
    {

        public String placement;
        public String position;
        public String campaignName;
        public String campaignStartDate;

        @Override
        public HashMap<String, Object> formatValues(String sessionType) {
            HashMap<String, Object> variables = new HashMap<>();
            String prefix = sessionType + "." + analyticsKey() + ".";
            if (placement != null){
                variables.put(prefix + "placement", placement);
            }
            if (position != null){
                variables.put(prefix + "position", position);
            }
            if (campaignName != null){
                variables.put(prefix + "campaignName", campaignName);
            }
            if (campaignStartDate != null){
                variables.put(prefix + "campaignStartDate", campaignStartDate);
            }
            return variables;
        }

        @Override
        public String analyticsKey() {
            return "siteMerchadising";
        }
    }


    /**
     * Holds the video tracking fields, emitted under <path>.videoDetails. An instance with no
     * fields set contributes an empty map.
     */
    public class VideoDetails implements CeddlObject
    {

        public String videoName;
        public String videoType;
        public String videoPlayer;
        public String milestone;

        @Override
        public HashMap<String, Object> formatValues(String sessionType) {
            HashMap<String, Object> variables = new HashMap<>();
            String prefix = sessionType + "." + analyticsKey() + ".";
            if (videoName != null){
                variables.put(prefix + "videoName", videoName);
            }
            if (videoType != null){
                variables.put(prefix + "videoType", videoType);
            }
            if (videoPlayer != null){
                variables.put(prefix + "videoPlayer", videoPlayer);
            }
            if (milestone != null){
                variables.put(prefix + "milestone", milestone);
            }
            return variables;
        }

        @Override
        public String analyticsKey() {
            return "videoDetails";
        }
    }

}
