/*
 * Each public builder starts from titled, which writes the title, filters and on-sale entries that
 * every list screen carries. It then adds the one key for its kind of list and passes the bundle
 * to create, which attaches it to a new ProductListOldFragment. The shorter overloads forward to
 * the fuller ones with null or false for the missing values.
 */
package com.dranelix.android.base.ui.fragment.product_list.legacy;

import android.os.Bundle;

import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.api.client.lad.client.ItemVisibility;
import com.dranelix.api.client.lad.client.builder.WhatsNew;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Builds the legacy product list screen for each kind of list. The arguments use the keys that
 * ProductListOldFragment restores its state from; the key naming the list's source decides what
 * it loads.
 */
public final class ProductListFragmentOldFactory {

    /**
     * Only the static builders are used, so no instance is created.
     */
    private ProductListFragmentOldFactory() {
    }

    public static ProductListOldFragment newInstanceByCategory(int categoryId, String title, boolean onSale) {
        Bundle args = titled(title, null, onSale);
        args.putInt("CATEGORY_ID", categoryId);
        return create(args);
    }

    public static ProductListOldFragment newInstanceByDesigner(int designerId, String title) {
        // Forwards with onSale false and no item identifier.
        return newInstanceByDesigner(designerId, title, false, null);
    }

    public static ProductListOldFragment newInstanceByDesigner(int designerId, String title, boolean onSale,
                                                               ItemIdentifier itemIdentifier) {
        Bundle args = titled(title, null, onSale);
        args.putInt("DESIGNER_KEY", designerId);
        // The identifier key is written only when one is given, so otherwise it is absent rather
        // than null.
        if (itemIdentifier != null) {
            args.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        }
        return create(args);
    }

    public static ProductListOldFragment newInstanceByWhatsNew(WhatsNew whatsNew, String title) {
        return newInstanceByWhatsNew(whatsNew, title, null);
    }

    public static ProductListOldFragment newInstanceByWhatsNew(WhatsNew whatsNew, String title, LinkedHashSet filters) {
        // onSale is passed as null here, so ON_SALE holds null, unlike the false the short
        // designer builder stores.
        Bundle args = titled(title, filters, null);
        args.putSerializable("WHATS_NEW", whatsNew);
        return create(args);
    }

    public static ProductListOldFragment newInstanceEIPPreview(String title) {
        Bundle args = titled(title, null, null);
        // No id is passed; the EIP visibility setting alone chooses the items.
        args.putSerializable("VISIBILITY", ItemVisibility.EIP_VISIBLE);
        return create(args);
    }

    public static ProductListOldFragment newInstanceByPids(List<Integer> pids, String title, LinkedHashSet filters,
                                                           Boolean onSale) {
        Bundle args = titled(title, filters, onSale);
        // Bundle.putIntegerArrayList needs an ArrayList, so the caller's list is copied, and later
        // changes to it don't reach the arguments.
        args.putIntegerArrayList("PID_LIST", new ArrayList<>(pids));
        return create(args);
    }

    public static ProductListOldFragment newInstanceByRecommendationVisual(int pid, String title) {
        Bundle args = titled(title, null, null);
        args.putInt("RECOMMENDATION_VISUAL_KEY", pid);
        return create(args);
    }

    public static ProductListOldFragment newInstanceByRecommendationOutfit(int pid, String title,
                                                                          ItemIdentifier itemIdentifier) {
        Bundle args = titled(title, null, null);
        args.putInt("RECOMMENDATION_OUTIFT_KEY", pid);
        if (itemIdentifier != null) {
            args.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        }
        return create(args);
    }

    private static Bundle titled(String title, LinkedHashSet filters, Boolean onSale) {
        Bundle args = new Bundle();
        args.putString("FRAGMENT_TITLE", title);
        // A null filter set becomes an empty LinkedHashSet, so FILTERS is always present.
        args.putSerializable("FILTERS", filters != null ? filters : new LinkedHashSet<>());
        // onSale is a boxed Boolean, so null is stored as null rather than as false.
        args.putSerializable("ON_SALE", onSale);
        return args;
    }

    private static ProductListOldFragment create(Bundle args) {
        ProductListOldFragment fragment = new ProductListOldFragment();
        // The arguments are attached before the fragment is returned, which is before it is added
        // to any manager.
        fragment.setArguments(args);
        return fragment;
    }
}
