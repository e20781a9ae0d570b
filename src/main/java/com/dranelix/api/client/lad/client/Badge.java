/*
 * Maps badge strings to a fixed set of constants, each carrying the wire string it matches. from()
 * first strips underscores, hyphens and diacritical marks from the input, then scans the constants
 * in declaration order for a case-insensitive match on that string. Any input that matches nothing
 * falls back to IN_STOCK rather than failing.
 */
package com.dranelix.api.client.lad.client;

import java.text.Normalizer;

public enum Badge {
    ADDITIONAL_20("Additional20"),
    ADDITIONAL_15("Additional15Off"),
    AS_SEEN_IN_PORTER("AsSeenInPorter"),
    AS_SEEN_IN_THE_EDIT("AsSeenInTheEdit"),
    BACK_IN_STOCK("BackInStock"),
    COORDINATING_ITEM_AVAILABLE("CoordinatingItemAvailable"),
    CONTACT_PERSONAL_SHOPPING("ContactPersonalShopping"),
    EIP_SALE("EIPSale"),
    ESSENTIALS("Essentials"),
    EXCLUSIVE("Exclusive"),
    FINE_JEWELRY("FineJewelry"),
    FINAL_MARKDOWNS("FinalMarkdowns"),
    FINAL_REDUCTION("FinalReduction"),
    FURTHER_20("Further20"),
    FURTHER_30("Further30"),
    IN_STOCK("InStock"),
    LAST_CHANCE_TO_BUY("Lastchancetobuy"),
    LIMITED_EDITION("LimitedEdition"),
    LOW_STOCK("LowStock"),
    MARKDOWN_MUST_HAVE("MarkdownMustHave"),
    MATERNITY("Maternity"),
    MORE_COLORS_AVAILABLE("MoreColorsAvailable"),
    MORE_COLORS_COMING_SOON("MoreColorsComingSoon"),
    MORE_SIZES_COMING_SOON("MoreSizesComingSoon"),
    MORE_STOCK_COMING_SOON("MoreStockComingSoon"),
    MORE_SIZES_NOW_IN("MoreSizesNowIn"),
    MORE_STOCK_NOW_IN("MoreStockNowIn"),
    NAP_KIDSWEAR("NAPKidswear"),
    NET_SUSTAIN("NetSustain"),
    NEW_DESIGNER("NewDesigner"),
    NEW_MARKDOWNS("NewMarkdowns"),
    NEW_SEASON("NewSeason"),
    NEW_TO_SALE("NewToSale"),
    NEW_TO_BEAUTY("NewToBeauty"),
    OFF_25("25Off"),
    OFF_30("30Off"),
    ONLINE_EXCLUSIVE("OnlineExclusive"),
    OUT_OF_STOCK("OutOfStock"),
    PERSONAL_SHOPPING_LOVES("PersonalShoppingLoves"),
    PETITE_SIZES_AVAILABLE("PetiteSizesAvailable"),
    PP_BOYS("PPBoys"),
    PP_SHOPPER_RECOMMENDS("PPShopperRecommends"),
    PP_NEW_TO_SALE("PPNewToSale"),
    PP_NEW_DESIGNER("PPNewDesigner"),
    PP_NEW_SEASON("PPNewSeason"),
    PP_PERMANENT_COLLECTION("PPPermanentCollection"),
    PP_ESSENTIALS("PPEssentials"),
    PP_EXCLUSIVE_PRICE("PPExclusivePrice"),
    PP_EXTRA_60PERCENT_OFF_AT_CHECKOUT("PPExtra60PercentOffAtCheckout"),
    PP_EXTRA_50PERCENT_OFF_AT_CHECKOUT("PPExtra50PercentOffAtCheckout"),
    PP_EXTRA_40PERCENT_OFF_AT_CHECKOUT("PPExtra40PercentOffAtCheckout"),
    PP_EXTRA_30PERCENT_OFF_AT_CHECKOUT("PPExtra30PercentOffAtCheckout"),
    PP_EXTRA_25PERCENT_OFF_AT_CHECKOUT("PPExtra25PercentOffAtCheckout"),
    PP_EXTRA_20PERCENT_OFF_AT_CHECKOUT("PPExtra20PercentOffAtCheckout"),
    PP_EXTRA_15PERCENT_OFF_AT_CHECKOUT("PPExtra15PercentOffAtCheckout"),
    PP_EXTRA_10PERCENT_OFF_AT_CHECKOUT("PPExtra10PercentOffAtCheckout"),
    PP_FURTHER_REDUCTIONS_APPLIED("PPFurtherReductionsApplied"),
    PP_COMING_SOON("PPComingSoon"),
    PP_CLEARANCE_LAST_CHANCE("PPClearanceLastChance"),
    PP_CLEARANCE_FURTHER_REDUCED("PPClearanceFurtherReduced"),
    PP_NEW_TO_CLEARANCE("PPNewToClearance"),
    PP_CLEARANCE("PPClearance"),
    PP_EXCLUSIVE_TO_THE_OUTNET("PPExclusiveToTheOutnet"),
    PP_ON_THE_RUNWAY("PPOnTheRunway"),
    PP_JUST_IN("PPJustIn"),
    PP_LFW_DESIGNER("PPLFWDesigner"),
    PP_MORE_STOCK_COMING_SOON("PPMoreStockComingSoon"),
    PP_MFW_DESIGNER("PPMFWDesigner"),
    PP_NYFW_DESIGNER("PPNYFWDesigner"),
    PP_NAME_TO_KNOW_NYFW("PPNametoKnowNYFW"),
    PP_NAME_TO_KNOW_LFW("PPNametoKnowLFW"),
    PP_NAME_TO_KNOW_MFW("PPNametoKnowMFW"),
    PP_NAME_TO_KNOW_PFW("PPNametoKnowPFW"),
    PP_PFW_DESIGNER("PPPFWDesigner"),
    PP_CLEARANCE_BACK_IN_STOCK("PPCLEARANCEBACKINSTOCK"),
    PP_LIMITED_EDITION("PPLimitedEdition"),
    PP_RUNWAY_STYLE("PPRunwayStyle"),
    PP_SPEND_MORE_SAVE_MORE("PPSPENDMORESAVEMORE"),
    PP_EXTRA_20PERCENT_OFF_AT_CHECKOUT_MRP("PPExtra20percentsignoffatcheckout"),
    PP_EXCLUSIVE_DISCOUNT("PPEXCLUSIVEDISCOUNT"),
    PP_SUPPORT_GOOD_FOUNDATION("PPSupportGoodPlusFoundation"),
    PP_NOW_REDUCED("PPNowReduced"),
    REDUCED_FURTHER("ReducedFurther"),
    RUNWAY("Runway"),
    SALE_MUST_HAVE("SaleMustHave"),
    SOLD_AS_A_SET("SoldAsASet"),
    SOLD_OUT("SoldOut"),
    TRAVEL_SIZE("TravelSize"),
    UP_TO_D_CUP("AvailableUpToaDCup"),
    UP_TO_DD_CUP("AvailableUpToaDDCup"),
    UP_TO_E_CUP("AvailableUpToAnECup"),
    UP_TO_EE_CUP("AvailableUpToAnEECup"),
    UP_TO_F_CUP("AvailableUpToAnFCup"),
    UP_TO_FF_CUP("AvailableUpToAnFFCup"),
    UP_TO_G_CUP("AvailableUpToaGCup"),
    PRE_ORDER("PreOrder");

    /**
     * This is the value that from() compares against, ignoring case. It is not normalized itself,
     * so a type holding an underscore, hyphen or accent could never be matched.
     */
    public final String type;

    Badge(String type) {
        this.type = type;
    }

    /**
     * A null badge throws a NullPointerException inside modifyBadgeString. For example,
     * "back-in_stock" becomes "backinstock", which equals "BackInStock" ignoring case, so the
     * result is BACK_IN_STOCK. A constant's own name often matches too: "LAST_CHANCE_TO_BUY"
     * becomes "LASTCHANCETOBUY", which matches "Lastchancetobuy". But "OFF_25" becomes "OFF25",
     * which matches nothing and yields IN_STOCK.
     */
    public static Badge from(String badge) {
        String modifiedBadge = modifyBadgeString(badge);
        // The scan is linear and returns the first constant in declaration order whose type
        // matches.
        for (Badge possibleType : values()) {
            if (possibleType.type.equalsIgnoreCase(modifiedBadge)) {
                return possibleType;
            }
        }
        // Unknown, misspelled and empty inputs all end up here, so callers cannot tell a real
        // InStock badge from an unrecognized one.
        return IN_STOCK;
    }

    // Drops underscores, hyphens and diacritical marks before matching
    private static String modifyBadgeString(String badge){
        String normalizedBadge = badge.replace("_", "").replace("-","") ;
        // NFD splits an accented letter into its base letter plus a combining mark, and \p{M} then
        // deletes the marks. For example, "Exclusivé" becomes "Exclusive" and resolves to
        // EXCLUSIVE.
        return Normalizer.normalize(normalizedBadge, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    @Override
    public String toString() {
      // This prints the wire string, not the constant name. For example, OFF_25 prints as
      // Badge{type='25Off'}.
      return "Badge{" +
          "type='" + type + '\'' +
          '}';
    }
}
