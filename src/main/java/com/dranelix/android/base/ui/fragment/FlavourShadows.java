/*
 * Decides whether a fragment shows a shadow. It returns true unless the view type is SUBCATEGORIES
 * or the fragment is a landing, wish list paging, wish list multiple or bag fragment.
 */
package com.dranelix.android.base.ui.fragment;

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.wish_list.WishListMultipleFragment;
import com.dranelix.android.base.ui.fragment.wish_list.WishListPagingFragment;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.zlayer.features.bag.view.BagFragment;

public class FlavourShadows {

    public static boolean EnableShadow(ViewType viewType, AbstractBaseFragment fragment) {

        // instanceof also matches subclasses, and a null fragment passes every instanceof check,
        // so a null fragment with any view type other than SUBCATEGORIES gives true.
        return (viewType != ViewType.SUBCATEGORIES
                && !(fragment instanceof LandingFragment)
                && !(fragment instanceof WishListPagingFragment)
                && !(fragment instanceof WishListMultipleFragment)
                && !(fragment instanceof BagFragment));
    }
}
