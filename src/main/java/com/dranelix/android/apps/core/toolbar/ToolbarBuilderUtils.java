/*
 * Creates FragmentToolbar builders and later wires menu action views to their click callbacks.
 * getHomeToolbar pairs the base menu resource with a single bag icon keyed by the bag menu item
 * id. setUpMenu walks a toolbar's custom icons and, for each, finds the menu item's action view
 * and attaches its listener, also updating the counter and empty look for the bag. Items that are
 * missing or have no matching action view are skipped without error.
 */
package com.dranelix.android.apps.core.toolbar;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.MenuBagActionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ThunkFunction;
import kotlin.Unit;
import unnamed.UnreachableHandler;

/**
 * Set of utils and builder functions for [FragmentToolbar] to quickly create [FragmentToolbar] objects.
 */
public final class ToolbarBuilderUtils {
    public static final int $stable = 0;
    private static final int BAG_COUNTER_LIMIT = 99;
    public static final ToolbarBuilderUtils INSTANCE = new ToolbarBuilderUtils();

    private ToolbarBuilderUtils() {
    }

    private final Map<Integer, CustomMenuIconBag> getCustomBagIcon(ThunkFunction listener, int bagCount) {
        // The bag icon is always keyed by R.id.menu_item_bag, which is the id setUpBagIcon looks
        // up, so the two must stay in step.
        Map<Integer, CustomMenuIconBag> map = Collections.singletonMap(R.id.menu_item_bag, new CustomMenuIconBag(bagCount, listener));
        return map;
    }

    private final void setUpBagIcon(Menu menu, int bagCount, ThunkFunction listener) {
        MenuItem findItem = menu.findItem(R.id.menu_item_bag);
        View view = findItem != null ? findItem.getActionView() : null;
        // Only a MenuBagActionView is configured; any other action view type leaves the bag item
        // untouched, including its click handling.
        MenuBagActionView bagView = view instanceof MenuBagActionView ? (MenuBagActionView) view : null;
        TextView tvCount = null;
        if (bagView != null) {
            tvCount = bagView.findViewById(R.id.menu_item_bag_count);
        }
        TextView tvSmile = null;
        if (bagView != null) {
            tvSmile = bagView.findViewById(R.id.menu_item_bag_smile);
        }
        // Counts up to 99 show the number, larger counts switch to the smile view; for example 120
        // hides the counter and shows the smile, while 99 still shows "99".
        final boolean bagCountVisible = bagCount <= 99;
        if (bagView != null) {
            bagView.setOnClickListener(v -> listener.invoke());
        }
        if (bagView != null) {
            // Passes true only for an empty bag, so the view can pick its empty-state icon.
            bagView.updateIcon(bagCount == 0);
        }
        if (tvCount != null) {
            // Zero shows blank text rather than "0", while the counter view itself stays visible.
            tvCount.setText(bagCount == 0 ? "" : String.valueOf(bagCount));
        }
        if (tvCount != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the counter and smile are always shown in
            // opposite states.
            tvCount.setVisibility(bagCountVisible ? 0 : 8);
        }
        if (tvSmile != null) {
            tvSmile.setVisibility(bagCountVisible ? 8 : 0);
        }
    }

    private final void setUpCustomIcon(Menu menu, int menuItem, ThunkFunction listener) {
        MenuItem findItem = menu.findItem(menuItem);
        View view = findItem != null ? findItem.getActionView() : null;
        if (view != null) {
            view.setOnClickListener(v -> listener.invoke());
        }
    }

    public final FragmentToolbar.Builder getBaseToolbar() {
        // Starts with null for both the menu resource and the icon map, leaving the rest to the
        // builder's defaults.
        return new FragmentToolbar.Builder((Integer) null, (Map) null, 2, (DefaultConstructorMarker) null);
    }

    public final FragmentToolbar.Builder getHomeToolbar(int bagCount, ThunkFunction listener) {
        return new FragmentToolbar.Builder(Integer.valueOf(R.menu.menu_base), getCustomBagIcon(listener, bagCount));
    }

    public final List<Unit> setUpMenu(Menu menu, FragmentToolbar toolbar) {
        Map<Integer, CustomMenuIcon> customMenuIcons = toolbar.getCustomMenuIcons();
        // Sized to the number of icons because exactly one Unit is added per icon handled.
        ArrayList<Unit> destination = new ArrayList<>(customMenuIcons.size());
        for (Map.Entry<Integer, CustomMenuIcon> customMenuIcon : customMenuIcons.entrySet()) {
            CustomMenuIcon value = customMenuIcon.getValue();
            if (value instanceof CustomMenuIconBag) {
                CustomMenuIconBag bagIcon = (CustomMenuIconBag) value;
                INSTANCE.setUpBagIcon(menu, bagIcon.getBagCount(), bagIcon.getListener());
            } else if (value instanceof CustomMenuIconDefault) {
                // For default icons the map key is the menu item id whose action view gets the
                // listener.
                INSTANCE.setUpCustomIcon(menu, customMenuIcon.getKey().intValue(), customMenuIcon.getValue().getListener());
            } else {
                UnreachableHandler.handle();
                // An icon of any other subclass aborts the whole walk and returns null, even if
                // earlier icons were already wired.
                return null;
            }
            destination.add(Unit.INSTANCE);
        }
        return destination;
    }
}
