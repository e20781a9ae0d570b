/*
 * Pairs each Optimizely event constant with the event string held in eventName and returned by
 * getEventName; getEntries exposes all constants as Kotlin EnumEntries built once from values().
 */
package com.dranelix.analytics.optimizely;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OptimizelyEvent {
    /**
     * Several constants do not match their strings, for example BAG holds basket and
     * ORDER_COMPLETED holds order, so the string to send comes from getEventName, not name().
     */
    BAG("basket"),
    CHECKOUT_CONFIRMATION("checkout_confirmation"),
    CHECKOUT_EXIT("checkout_exit"),
    CHECKOUT_START("checkout_start"),
    CHECKOUT_STEP_ONE("checkout_step_1"),
    CHECKOUT_STEP_TWO("checkout_step_2"),
    CHECKOUT_STEP_THREE("checkout_step_3"),
    CHECKOUT_STEP_FOUR("checkout_step_4"),
    CHECKOUT_VIEW("checkout_view"),
    HOME("home"),
    ORDER_COMPLETED("order"),
    PDP("pdp"),
    PLP("plp"),
    UNIT_PURCHASED("unit_purchased"),
    PDP_ADD_TO_BAG("pdp_add_to_bag_clicks"),
    PDP_CLICK_ON_WISHLIST("pdp_clicks_on_wishlist"),
    /**
     * Wish-list events use the short prefix wl, as in wl_addtobagclicks and wl_pdpclicks below.
     */
    WISH_LIST("wl"),
    WISH_LIST_ADD_TO_BAG("wl_addtobagclicks"),
    WISH_LIST_OPEN_PDP("wl_pdpclicks"),
    ALERTS("alerts"),
    ALERTS_ADD_TO_BAG("alerts_addtobagclicks"),
    ALERTS_OPEN_PDP("alerts_pdpclicks"),
    CLOSET("closet"),
    CLOSET_ADD_TO_BAG("closet_addtobagclicks"),
    CLOSET_OPEN_PDP("closet_pdpclicks");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String eventName;

    OptimizelyEvent(String name) {
        eventName = name;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getEventName() {
        return eventName;
    }

}
