/*
 * Describes FragmentModule to Dagger, which finds this adapter by the module's class name plus
 * $$ModuleAdapter. The constructor passes the members keys of the 33 fragments the module injects,
 * its include of BaseFragmentModule, and its flags. newModule returns the instance whose bindings
 * join the graph. Unlike the base and flavour adapters, this one passes library as false.
 */
package com.dranelix.android.apps.ui.fragment.injection;

import dagger.internal.ModuleAdapter;

public final class FragmentModule$$ModuleAdapter extends ModuleAdapter<FragmentModule> {
  /**
   * Each key is members/ plus a fragment's fully qualified name, in the same order as
   * FragmentModule's injects list. The graph rejects injecting a fragment whose key appears in no
   * module. GalleryFragment's key points into the com.dranelix.android.base package, not apps.
   */
  private static final String[] INJECTS = new String[] {
    "members/com.dranelix.android.apps.ui.fragment.setup.AppSetupFragment",
    "members/com.dranelix.android.apps.ui.fragment.setup.AppSetupViewPagerFragment",
    "members/com.dranelix.android.apps.ui.fragment.drawer.BagDrawerFragment",
    "members/com.dranelix.android.apps.ui.fragment.base.BaseCategoriesFragment",
    "members/com.dranelix.android.apps.ui.fragment.categories.CategoriesFragment",
    "members/com.dranelix.android.apps.ui.fragment.dialog.ChangeCountryDialogFragment",
    "members/com.dranelix.android.apps.ui.fragment.dialog.ChangeLanguageDialogFragment",
    "members/com.dranelix.android.apps.ui.fragment.dialog.ConfirmRemoveDialogFragment",
    "members/com.dranelix.android.apps.ui.fragment.webview.CustomWebViewFragment",
    "members/com.dranelix.android.apps.ui.fragment.designer.DesignerFragment",
    "members/com.dranelix.android.apps.ui.fragment.dialog.DeviceLanguageChangedDialogFragment",
    "members/com.dranelix.android.apps.ui.fragment.drawer.ExpandedDrawerFragment",
    "members/com.dranelix.android.base.ui.fragment.gallery.GalleryFragment",
    "members/com.dranelix.android.apps.ui.fragment.dialog.GiveFeedbackDialogFragment",
    "members/com.dranelix.android.apps.ui.fragment.dialog.GuestCheckoutDialogFragment",
    "members/com.dranelix.android.apps.ui.fragment.help.HelpFragment",
    "members/com.dranelix.android.apps.ui.fragment.dialog.InstallAppDialogFragment",
    "members/com.dranelix.android.apps.ui.fragment.dialog.LoginDialogFragment",
    "members/com.dranelix.android.apps.ui.fragment.player.MediaPlayerFragment",
    "members/com.dranelix.android.apps.ui.fragment.drawer.NavigationDrawerFragment",
    "members/com.dranelix.android.apps.ui.fragment.dialog.NotificationSettingsDialogFragment",
    "members/com.dranelix.android.apps.ui.fragment.pre_registration.PreRegistrationFragment",
    "members/com.dranelix.android.apps.ui.fragment.dialog.ReLoginDialogFragment",
    "members/com.dranelix.android.apps.ui.fragment.dialog.RegisterDialogFragment",
    "members/com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsFragment",
    "members/com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsFabFragment",
    "members/com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsTabFragment",
    "members/com.dranelix.android.apps.ui.fragment.product_list.ProductListFragment",
    "members/com.dranelix.android.apps.ui.fragment.product_list.ProductListFabFragment",
    "members/com.dranelix.android.apps.ui.fragment.categories.SalesCategoriesFragment",
    "members/com.dranelix.android.apps.ui.fragment.product_details.SizeHelpFragment",
    "members/com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesFragment",
    "members/com.dranelix.android.apps.ui.fragment.wish_list.WishListFragment"
  };
  /**
   * Empty, because the module asks for no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class[] {
  };
  /**
   * Including BaseFragmentModule also brings in its own include, BaseActivityModule, for any graph
   * built from this module.
   */
  private static final Class<?>[] INCLUDES = new Class[] {
    BaseFragmentModule.class
  };

  public FragmentModule$$ModuleAdapter() {
    // complete is false, so bindings these fragments need may come from other modules. library is
    // false, so graph validation can report unused bindings this module provides.
    super(FragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public FragmentModule newModule() {
    return new FragmentModule();
  }
}
