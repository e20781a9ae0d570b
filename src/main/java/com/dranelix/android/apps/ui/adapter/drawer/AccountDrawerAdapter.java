/*
 * Builds the account drawer's list of rows once, when the adapter is constructed, from the sign-in
 * state and the build type. The rows are shown through the inherited view-tag adapter as
 * NavigationDrawerViewTag rows. The constructor is private, so the injectable nested Factory is
 * the only way to get an instance; it holds both settings stores and makes a new adapter for each
 * activity. The list starts and ends with an edge separator, and isEnabled marks separators as
 * disabled.
 */
package com.dranelix.android.apps.ui.adapter.drawer;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.viewtag.drawer.NavigationDrawerItem;
import com.dranelix.android.apps.ui.viewtag.drawer.NavigationDrawerViewTag;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.obrario.wcs.user.model.User;

import javax.inject.Inject;

public class AccountDrawerAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseViewTagAdapter<NavigationDrawerItem> {

    private final AccountAppSetting accountAppSetting;
    private final UserAppSetting userAppSetting;

    /**
     * prepareData runs last because it reads accountAppSetting or userAppSetting, and it uses
     * context and cachedItemList, so the super call and both field assignments must come first.
     */
    private AccountDrawerAdapter(Context context, AccountAppSetting accountAppSetting, UserAppSetting userAppSetting) {
        super(context, NavigationDrawerViewTag.class);
        this.accountAppSetting = accountAppSetting;
        this.userAppSetting = userAppSetting;

        prepareData();
    }

    /**
     * Appends rows to the inherited cachedItemList in display order. Example: a signed-out build
     * that is neither debug nor beta gets five rows (edge, sign in, register, forgotten password,
     * edge). A signed-in debug build gets eleven (edge, sign out, get account, FCM token, six
     * debug tools, edge).
     */
    private void prepareData() {
        // The top edge separator
        cachedItemList.add(new NavigationDrawerItem(NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_EDGE));

        if (LegacyApiUtils.isUserAuthenticated()) {
            String email;
            // The email comes from the legacy Account setting when useLegacyApi is true, and from
            // the User setting otherwise.
            if (LegacyApiUtils.useLegacyApi()) {
                Account account = accountAppSetting.get();
                email = account.getEmail();
            } else {
                User user = userAppSetting.get();
                email = user.getEmail();
            }
            // The signed-in user's email is shown as a second text on the sign-out row.
            cachedItemList.add(new NavigationDrawerItem(ViewType.SIGN_OUT, false, context.getString(R.string.sign_out), email));
            if (ApplicationUtils.isDebug()) {
                cachedItemList.add(new NavigationDrawerItem(ViewType.GET_ACCOUNT, false, context.getString(R.string.get_account)));
            }
        } else {
            cachedItemList.add(new NavigationDrawerItem(ViewType.SIGN_IN, false, context.getString(R.string.sign_in_to, context.getString(R.string.app_name))));
            cachedItemList.add(new NavigationDrawerItem(ViewType.REGISTER, false, context.getString(R.string.register)));
            cachedItemList.add(new NavigationDrawerItem(ViewType.ACCOUNT_PASSWORD_RECOVERY, false, context.getString(R.string.forgotten_password)));
        }
        // FCM
        if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) {
            // The FCM token row appears in both debug and beta builds, while the tools below are
            // debug only.
            cachedItemList.add(new NavigationDrawerItem(ViewType.FCM, false, context.getString(R.string.fcm_token)));
        }
        // Debug-only tools
        if (ApplicationUtils.isDebug()) {
            cachedItemList.add(new NavigationDrawerItem(ViewType.UBERTOKEN, false, context.getString(R.string.ubertoken)));
            cachedItemList.add(new NavigationDrawerItem(ViewType.CLEAR_CACHE, false, context.getString(R.string.clear_cache)));
            cachedItemList.add(new NavigationDrawerItem(ViewType.APP_SETUP, false, context.getString(R.string.app_setup)));

            // Wi-Fi state is read once here, so the toggle label keeps the state from when the
            // adapter was built until a new adapter is created.
            final WifiManager wifiManager = (WifiManager) NapApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String wifiLabel;
            if (wifiManager.isWifiEnabled()) {
                wifiLabel = context.getString(R.string.disable_wifi);
            } else {
                wifiLabel = context.getString(R.string.enable_wifi);
            }
            cachedItemList.add(new NavigationDrawerItem(ViewType.WIFI_TOGGLE, false, wifiLabel));
            cachedItemList.add(new NavigationDrawerItem(ViewType.DUMP_LOGS, false, context.getString(R.string.dump_logs)));
            cachedItemList.add(new NavigationDrawerItem(ViewType.ABBA_CHECK, false, "Force ABBA check"));
        }

        // The end edge separator
        cachedItemList.add(new NavigationDrawerItem(NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_EDGE));

        // Notifies once, after every row is in place, so the view redraws with the final list.
        notifyDataSetChanged();
    }

    /**
     * Only edge and middle separator rows report false. An out-of-range position throws from
     * List.get.
     */
    @Override
    public boolean isEnabled(int position) {
        NavigationDrawerItem.NavigationDrawerItemType type = cachedItemList.get(position).getDrawerItemType();
        return type != NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_MIDDLE &&
               type != NavigationDrawerItem.NavigationDrawerItemType.SEPARATOR_EDGE;
    }

    /**
     * Keeps the injected settings stores; each create call builds a new adapter and passes the
     * activity as its Context.
     */
    public static class Factory {

        private final AccountAppSetting accountAppSetting;
        private final UserAppSetting userAppSetting;

        @Inject
        public Factory(AccountAppSetting accountAppSetting, UserAppSetting userAppSetting) {
            this.accountAppSetting = accountAppSetting;
            this.userAppSetting = userAppSetting;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>>AccountDrawerAdapter<OF, P> create(BaseActionBarActivity lActivity) {
            return new AccountDrawerAdapter<OF, P>(lActivity, accountAppSetting, userAppSetting);
        }
    }
}
