/*
 * Decides whether a shadow is shown: never for a LandingFragment, never for the SUBCATEGORIES view
 * type, and in every other case yes.
 */
package com.dranelix.android.apps.ui.fragment;

import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.utils.ViewType;

public class FlavourShadows {

    public static boolean EnableShadow(ViewType viewType, AbstractBaseFragment tag) {
        if (tag instanceof LandingFragment) {
            return false;
        } else if (viewType == ViewType.SUBCATEGORIES) {
            return false;
        }
        return true;
    }
}
