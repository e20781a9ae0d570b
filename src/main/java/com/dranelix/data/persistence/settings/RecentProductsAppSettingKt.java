/*
 * Constants for the recent-products setting: at most 16 saved products, and an empty list as
 * default.
 */
package com.dranelix.data.persistence.settings;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecentProductsAppSettingKt {
    private static final int MAX_PRODUCTS_TO_SAVE = 16;
    static final List<RecentProduct> DEFAULT_VALUE = CollectionsKt.emptyList();
}
