/*
 * Opens a web page inside the web view fragment and lets the caller receive a result.
 * Companion.newIntent packs the page under WEB_VIEW_PAGE, and getMainFragment unpacks it together
 * with the checkout flag, guest email and order id to build the fragment. The toolbar's home icon
 * shows a close mark while the fragment back stack is empty and the theme default otherwise. The
 * icon is refreshed on create and on every back stack change.
 */
package com.dranelix.android.apps.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.IntentCompat;
import androidx.fragment.app.FragmentManager;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.webview.WebViewFragment;
import com.dranelix.android.base.ui.presenter.webview.page.WebPage;
import com.dranelix.android.apps.utils.extensions.FragmentManagerExtensions;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.Logger;

@AndroidEntryPoint
public final class WebViewNewActivity extends Hilt_WebViewNewActivity {

    public static final String WEB_VIEW_PAGE = "WEB_VIEW_PAGE";

    public static final String IS_ON_CHECKOUT = "IS_ON_CHECKOUT";

    public static final String ORDER_ID = "ORDER_ID";

    public static final String GUEST_EMAIL = "GUEST_EMAIL";
    public static final Companion Companion;

    @Override
    public AbstractBaseFragment getMainFragment() {
        AbstractBaseFragment fragment = null;
        if (getIntent() != null) {
            String cartGuestEmail = getIntent().getStringExtra(GUEST_EMAIL);
            // Missing extras give false for the checkout flag and null for the guest email and
            // order id.
            boolean isOnCheckout = getIntent().getBooleanExtra(IS_ON_CHECKOUT, false);
            String orderId = getIntent().getStringExtra(ORDER_ID);
            // IntentCompat reads the parcelable with a type check across API levels; with no page
            // the method logs and returns null, just as it does for a null intent.
            WebPage page = IntentCompat.getParcelableExtra(getIntent(), WEB_VIEW_PAGE, WebPage.class);
            if (page != null) {
                fragment = WebViewFragment.Companion.newInstance(page, false, null, isOnCheckout, cartGuestEmail, orderId);
            } else {
                Logger.logError("WebPage is null");
            }
        } else {
            Logger.logError("Intent is null");
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.observeIsConnectedState();
        this.updateToolbarIcon();
    }

    @Override
    public void onBackStackChanged() {
        super.onBackStackChanged();
        this.updateToolbarIcon();
    }

    private void updateToolbarIcon() {
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        // A count of 0 gives the close drawable; any deeper stack gives 0, which
        // setHomeAsUpIndicator treats as the theme's default up indicator.
        int closeIcon = FragmentManagerExtensions.getValidBackStackEntryCount(supportFragmentManager) == 0
                ? R.drawable.ic_close_black : 0;
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(closeIcon);
        }

    }

    public void finish(Intent intent) {
        // Lets the web content end the screen with RESULT_OK (-1) and the given data.
        this.setResult(-1, intent);
        this.finish();
    }

    @Override
    public void refreshDesigners() {
    }

    static {
        Companion = new Companion();
    }

    public static final class Companion  {

        public final Intent newIntent(Context context, WebPage page) {
            Intent intent = new Intent(context, WebViewNewActivity.class);
            // The cast selects the Parcelable overload of putExtra, which matches the typed read
            // of WebPage in getMainFragment.
            intent.putExtra("WEB_VIEW_PAGE", (Parcelable)page);
            return intent;
        }

        private Companion() {
        }
    }
}
