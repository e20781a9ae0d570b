/*
 * Lists the app fragments that the Dagger object graph may inject and ties them to the shared base
 * bindings through BaseFragmentModule. The class has no provider methods, so it contributes entry
 * points and an include but no bindings of its own. A graph built with this module accepts inject
 * calls for each listed fragment. It resolves their @Inject fields from BaseFragmentModule,
 * BaseActivityModule and whatever other modules the graph is combined with. A new fragment that
 * uses field injection has to be added to the injects list.
 */
package com.dranelix.android.apps.ui.fragment.injection;

import com.dranelix.android.apps.ui.fragment.base.BaseCategoriesFragment;
import com.dranelix.android.apps.ui.fragment.categories.CategoriesFragment;
import com.dranelix.android.apps.ui.fragment.categories.SalesCategoriesFragment;
import com.dranelix.android.apps.ui.fragment.designer.DesignerFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeCountryDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeLanguageDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ConfirmRemoveDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.DeviceLanguageChangedDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.GiveFeedbackDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.GuestCheckoutDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.InstallAppDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.LoginDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ReLoginDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.RegisterDialogFragment;
import com.dranelix.android.apps.ui.fragment.drawer.BagDrawerFragment;
import com.dranelix.android.apps.ui.fragment.drawer.ExpandedDrawerFragment;
import com.dranelix.android.apps.ui.fragment.drawer.NavigationDrawerFragment;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpFragment;
import com.dranelix.android.apps.ui.fragment.player.MediaPlayerFragment;
import com.dranelix.android.apps.ui.fragment.pre_registration.PreRegistrationFragment;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsFabFragment;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsFragment;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsTabFragment;
import com.dranelix.android.apps.ui.fragment.product_details.SizeHelpFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFabFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragment;
import com.dranelix.android.apps.ui.fragment.setup.AppSetupFragment;
import com.dranelix.android.apps.ui.fragment.setup.AppSetupViewPagerFragment;
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesFragment;
import com.dranelix.android.apps.ui.fragment.webview.CustomWebViewFragment;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListFragment;

import dagger.Module;

/**
 * Dagger looks up an injection request by the instance's exact runtime class, so each concrete
 * fragment passed to inject needs its own entry; listing a base class does not cover its
 * subclasses. Entries are classes rather than packages, which lets GalleryFragment from the base
 * package sit beside the app fragments. Setting complete to false lets validation accept
 * dependencies that this module and its includes do not satisfy, leaving the combined graph to
 * supply them. library keeps its default of false, which has no effect here since the empty body
 * provides nothing.
 */
@Module(
        includes = {
                BaseFragmentModule.class
        },
        injects = {
                AppSetupFragment.class,
                AppSetupViewPagerFragment.class,
                BagDrawerFragment.class,
                BaseCategoriesFragment.class,
                CategoriesFragment.class,
                ChangeCountryDialogFragment.class,
                ChangeLanguageDialogFragment.class,
                ConfirmRemoveDialogFragment.class,
                CustomWebViewFragment.class,
                DesignerFragment.class,
                DeviceLanguageChangedDialogFragment.class,
                ExpandedDrawerFragment.class,
                GalleryFragment.class,
                GiveFeedbackDialogFragment.class,
                GuestCheckoutDialogFragment.class,
                HelpFragment.class,
                InstallAppDialogFragment.class,
                LoginDialogFragment.class,
                MediaPlayerFragment.class,
                NavigationDrawerFragment.class,
                NotificationSettingsDialogFragment.class,
                PreRegistrationFragment.class,
                ReLoginDialogFragment.class,
                RegisterDialogFragment.class,
                ProductDetailsFragment.class,
                ProductDetailsFabFragment.class,
                ProductDetailsTabFragment.class,
                ProductListFragment.class,
                ProductListFabFragment.class,
                SalesCategoriesFragment.class,
                SizeHelpFragment.class,
                SubCategoriesFragment.class,
                WishListFragment.class,
        },
        complete = false
)
public class FragmentModule {
}
