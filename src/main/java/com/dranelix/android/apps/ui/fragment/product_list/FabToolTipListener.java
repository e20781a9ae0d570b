/*
 * Lets the implementer record that the sort or reset filter tooltip was shown, and decide whether
 * each should still be displayed.
 */
package com.dranelix.android.apps.ui.fragment.product_list;

public interface FabToolTipListener {

    void setFabTooltipSortShownCount();

    void setFabTooltipResetShownCount();

    boolean shouldDisplayFiltersSortTooltip();

    boolean shouldDisplayFiltersResetTooltip();
}
