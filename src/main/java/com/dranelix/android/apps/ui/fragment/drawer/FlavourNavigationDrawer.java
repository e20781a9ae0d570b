/*
 * Static drawer button handlers: the sale button resets the landing screen to the SALE view unless
 * the activity is null or finishing, and the style council handler does nothing.
 */
package com.dranelix.android.apps.ui.fragment.drawer;

import com.dranelix.android.apps.ui.activity.LandingActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.utils.ViewType;

public class FlavourNavigationDrawer {

    public static void onSaleButtonClick(LandingActivity landingActivity) {
        // An activity that is finishing is skipped, so no screen change starts while it is being
        // torn down.
        if(landingActivity != null && !landingActivity.isFinishing()) {
            landingActivity.resetLandingFragment(ViewType.SALE, null);
        }
    }

    public static void onStyleCouncilButtonClick(BaseShoppingActivity activity) {}
}
