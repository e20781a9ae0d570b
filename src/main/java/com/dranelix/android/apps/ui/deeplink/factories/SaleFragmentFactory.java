/*
 * Narrows FragmentResolverFactory to resolve a String input into an AbstractBaseFragment and adds
 * no members of its own.
 */
package com.dranelix.android.apps.ui.deeplink.factories;

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.deeplink.factories.FragmentResolverFactory;

public interface SaleFragmentFactory
        extends FragmentResolverFactory<String, AbstractBaseFragment> {
}
