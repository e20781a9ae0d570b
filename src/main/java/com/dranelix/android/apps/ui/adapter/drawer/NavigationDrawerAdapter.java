/*
 * Builds the main navigation drawer's row list once per adapter. The rows depend on the brand, the
 * sale flag, the account class, the sign-in state, the build type and whether Play Services are
 * available. The constructor assigns the list from loadList to the inherited cachedItemList,
 * replacing whatever the base class put there. Middle separators split the rows into sections:
 * landing tabs, then shopping and account links, then links to other brands. Edge separators bound
 * the list, and isEnabled marks every separator as disabled. The private constructor is reached
 * only through the injectable Factory.
 */
package com.dranelix.android.apps.ui.adapter.drawer;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter;
import com.dranelix.android.apps.ui.adapter.tabs.TabFragmentProvider;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.presenter.landing.LandingTabFragmentFactory;
import com.dranelix.android.apps.ui.viewtag.drawer.NavigationDrawerItem;
import com.dranelix.android.apps.ui.viewtag.drawer.NavigationDrawerViewTag;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.CountryUtils;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.api.client.core.env.Brand;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class NavigationDrawerAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseViewTagAdapter<NavigationDrawerItem> {

    private final Brand brand;
    private final AccountAppSetting accountAppSetting;
    private final SaleAppSetting saleAppSetting;
    private boolean isTablet;

    private NavigationDrawerAdapter(BaseActionBarActivity activity, Brand brand, AccountAppSetting accountAppSetting, SaleAppSetting saleAppSetting, boolean isTablet) {
        super(activity, NavigationDrawerViewTag.class);
        this.brand = brand;
        this.accountAppSetting = accountAppSetting;
        this.saleAppSetting = saleAppSetting;
        this.isTablet = isTablet;

        this.cachedItemList = loadList();
    }

    /**
     * Builds and returns a new list rather than filling the inherited one, so the constructor's
     * assignment is what makes it the adapter's data.
     */
    private List<NavigationDrawerItem> loadList() {
        // The sale flag stays false when the setting is null, was never stored, or holds null.
        // Those checks run before get's Boolean is unboxed.
        boolean isSaleOn = false;
        if (saleAppSetting != null && saleAppSetting.exists() && saleAppSetting.get() != null) {
            isSaleOn = saleAppSetting.get();
        }

        List<NavigationDrawerItem> cachedItemList = new ArrayList<NavigationDrawerItem>();

        // The top edge separator
        cachedItemList.add(new NavigationDrawerItem(NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_EDGE));

        // Add the landing tab links
        List<TabFragmentProvider> tabFragmentProviders = new LandingTabFragmentFactory(isSaleOn, context).getProviders(isTablet);
        // Adds one row per landing tab, in the order the providers are returned, using each
        // provider's view type and title. Which tabs appear depends on isSaleOn and isTablet.
        for (TabFragmentProvider tabFragmentProvider : tabFragmentProviders) {
            cachedItemList.add(new NavigationDrawerItem(tabFragmentProvider.getViewType(), true, tabFragmentProvider.getTitle()));
        }

        // The first separator
        cachedItemList.add(new NavigationDrawerItem(NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_MIDDLE));


        // The sale row appears only while a sale is on and the brand is not NAP. In France the
        // alternative string is used.
        if (isSaleOn && brand != Brand.NAP) {
            // Formats the colour int as hex and drops the first two digits, which are the alpha
            // byte, to give an RGB value for the label string. For example, 0xFFCC0000 gives
            // "FFCC0000" and then "CC0000".
            String hexRed = String.format("%X", ContextCompat.getColor(context, R.color.tab_sale_red)).substring(2);

            if (CountryUtils.Companion.getInstance().isCountryFrance()) {
                cachedItemList.add(new NavigationDrawerItem(ViewType.SALE, true, context.getString(R.string.shopping_sale_alternative, hexRed)));
            } else {
                cachedItemList.add(new NavigationDrawerItem(ViewType.SALE, true, context.getString(R.string.shopping_sale, hexRed)));
            }
        }

        // The resource flag is checked first, and the null check on the account setting guards the
        // getAccountClass call. The EIP row appears when either this case or the anonymous EIP
        // switch holds.
        boolean isEipEnabledForEipUser = context.getResources().getBoolean(R.bool.has_eip) && accountAppSetting.get() != null && accountAppSetting.get().getAccountClass().isEip();
        boolean isEipEnabledForNonEipUser = ApplicationUtils.enableEipAnonymous();
        if (isEipEnabledForEipUser || isEipEnabledForNonEipUser) {
            // Uses the same alpha-stripping hex conversion as the sale colour, this time for the
            // EIP accent colour.
            String hexAccent = String.format("%X", ContextCompat.getColor(context, R.color.eip_accent)).substring(2);
            cachedItemList.add(new NavigationDrawerItem(ViewType.EIP_PREVIEW, true, context.getString(R.string.shopping_eip_preview, hexAccent)));
        }

        // The wish-list row is added whether or not the user is signed in.
        cachedItemList.add(new NavigationDrawerItem(ViewType.WISH_LIST, true, context.getString(R.string.account_wish_list)));

        // Account rows appear only for a signed-in user, and the wallet row is further limited to
        // debug and beta builds.
        if (LegacyApiUtils.isUserAuthenticated()) {
            cachedItemList.add(new NavigationDrawerItem(ViewType.MY_ORDERS, false, context.getString(R.string.account_my_orders)));
            cachedItemList.add(new NavigationDrawerItem(ViewType.ACCOUNT_DETAILS, false, context.getString(R.string.account_my_details)));
            cachedItemList.add(new NavigationDrawerItem(ViewType.ACCOUNT_ADDRESS_BOOK, false, context.getString(R.string.account_address_book)));
            cachedItemList.add(new NavigationDrawerItem(ViewType.ACCOUNT_PRIVACY_SETTINGS, false, context.getString(R.string.account_privacy)));

            if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) {
                cachedItemList.add(new NavigationDrawerItem(ViewType.ACCOUNT_WALLET, false, context.getString(R.string.account_wallet)));
            }
        }

        // Settings, help and feedback rows are added in every configuration.
        cachedItemList.add(new NavigationDrawerItem(ViewType.SETTINGS, false, context.getString(R.string.settings_activity_title)));
        cachedItemList.add(new NavigationDrawerItem(ViewType.HELP, false, context.getString(R.string.account_useful_information)));
        cachedItemList.add(new NavigationDrawerItem(ViewType.FEEDBACK, false, context.getString(R.string.account_feedback)));

        // For NAP the subscribe text is upper-cased and combined with the porter logo image by
        // StringUtils.appendImage.
        if (brand == Brand.NAP) {
            SpannableString porterSubscribeText = StringUtils.appendImage(context.getString(R.string.account_subscribe_porter).toUpperCase(), "", R.drawable.porter_logo);
            cachedItemList.add(new NavigationDrawerItem(ViewType.SUBSCRIBE_PORTER, false, porterSubscribeText));
        }

        // The scan row needs both the NAP brand and Play Services. Its two upper-cased lines and
        // the logo are combined into one spannable.
        if (brand == Brand.NAP && ApplicationUtils.isPlayServicesAvailable()) {
            String firstLine = context.getString(R.string.account_scan_porter_scan).toUpperCase();
            String lastLine = context.getString(R.string.account_scan_porter_magazine).toUpperCase();
            SpannableString scanPorterText = StringUtils.appendImage(firstLine, lastLine, R.drawable.porter_logo);
            cachedItemList.add(new NavigationDrawerItem(ViewType.SCAN, false, scanPorterText));
        }

        // Only show the external links section when play services are available
        if (ApplicationUtils.isPlayServicesAvailable()) {
            // This separator sits inside the Play Services check, so without Play Services the
            // brand-links section and its separator are both left out.
            cachedItemList.add(new NavigationDrawerItem(NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_MIDDLE));

            // Link to every brand except the current one
            if (brand != Brand.NAP) {
                // The current brand's link is skipped, so an MRP build shows the NAP and TON
                // logos. These rows carry a drawable id instead of text.
                cachedItemList.add(new NavigationDrawerItem(ViewType.SHOP_NAP, false, R.drawable.ic_logo_nap));
            }
            if (brand != Brand.MRP) {
                cachedItemList.add(new NavigationDrawerItem(ViewType.SHOP_MRP, false, R.drawable.ic_logo_mrp));
            }
            if (brand != Brand.TON) {
                cachedItemList.add(new NavigationDrawerItem(ViewType.SHOP_TON, false, R.drawable.ic_logo_ton));
            }
        }

        // The end edge separator
        cachedItemList.add(new NavigationDrawerItem(NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_EDGE));
        return cachedItemList;
    }

    /**
     * As in the account drawer, only separator rows report false. A position outside the list
     * throws from List.get.
     */
    @Override
    public boolean isEnabled(int position) {
        NavigationDrawerItem.NavigationDrawerItemType type = cachedItemList.get(position).getDrawerItemType();
        return type != NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_MIDDLE &&
               type != NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_EDGE;
    }

    /**
     * Holds the injected values, with isTablet bound through the "isTablet" name qualifier. Every
     * adapter it creates receives these same values.
     */
    public static class Factory {

        private final Brand brand;
        private final AccountAppSetting accountAppSetting;
        private final SaleAppSetting saleAppSetting;
        private boolean isTablet;

        @Inject
        public Factory(Brand brand, AccountAppSetting accountAppSetting, SaleAppSetting saleAppSetting, @Named("isTablet") boolean isTablet) {
            this.brand = brand;
            this.accountAppSetting = accountAppSetting;
            this.saleAppSetting = saleAppSetting;
            this.isTablet = isTablet;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>>NavigationDrawerAdapter<OF, P> create(BaseActionBarActivity lActivity) {
            return new NavigationDrawerAdapter<OF, P>(lActivity, brand, accountAppSetting, saleAppSetting, isTablet);
        }
    }
}
