/*
 * Holds two static drawer button actions: the style-council one does nothing, and the sale one
 * resets the landing fragment to the sale view unless the activity is null or finishing.
 */
package com.dranelix.android.base.ui.fragment.drawer;

import com.dranelix.android.base.ui.activity.LandingActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.utils.ViewType;

public class FlavourNavigationDrawer {

	public static void onStyleCouncilButtonClick(BaseShoppingActivity activity) { }

	public static void onSaleButtonClick(final LandingActivity activity) {
		if (activity != null && !activity.isFinishing()) activity.resetLandingFragment(ViewType.SALE, null);
	}

}
