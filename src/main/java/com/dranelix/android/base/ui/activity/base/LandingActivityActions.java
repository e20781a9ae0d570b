package com.dranelix.android.base.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.drawer.NavigationDrawerFragment;
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult;
import com.dranelix.android.base.ui.view.fab.animation.FabFragmentTransitionDelegate;
import com.dranelix.android.base.utils.ViewType;
import com.obrario.sdk.product.model.Catalog;

import kotlin.jvm.functions.Function1;

/**
 * What the landing delegates, deep links and screens ask of the app's landing (shell) activity.
 * The drawer-based landing activity and the bottom-navigation shell both implement it; the
 * actions only one of them has do nothing in the other.
 */
public interface LandingActivityActions {

    FragmentActivity getActivity();

    Context getContext();

    @Nullable
    AbstractBaseFragment getCurrentFragment();

    FabFragmentTransitionDelegate.FragmentTransitionListener getFragmentTransitionListener();

    void handleDeepLinkingUri(@Nullable Uri uri);

    void resetLandingFragment(@Nullable ViewType viewType, @Nullable Bundle extras, @Nullable Boolean startAtCategories, boolean loginResult);

    default void resetLandingFragment(@Nullable ViewType viewType, @Nullable Bundle extras, @Nullable Boolean startAtCategories) {
        resetLandingFragment(viewType, extras, startAtCategories, false);
    }

    /**
     * Starts the activity of the class for a result, with the extras the function puts on the
     * intent.
     */
    <T> void startActivityForResult(Function1<Intent, Intent> applyExtras, Class<T> clazz, int requestCode);

    void newFragmentTransaction(AbstractBaseFragment newFragment, @Nullable String tag, boolean addToBackStack, boolean force);

    void onVisualSearchClick();

    void onVisualSearchUploadPhotoClick();

    void openBagDrawer();

    void openNavDrawer();

    /** The navigation drawer's screen; none without a drawer. */
    @Nullable
    default NavigationDrawerFragment getNavigationDrawer() {
        return null;
    }

    /** The campaign key the app was opened with, for analytics; none unless the shell keeps one. */
    @Nullable
    default String getCampaignTrackingKey() {
        return null;
    }

    default void newTransaction(AbstractBaseFragment newFragment, @Nullable String tag, boolean addToBackStack, boolean clearBackStack) {
    }

    default void openBag() {
    }

    default void openAccount(@Nullable ViewType type) {
    }

    default void openAccount() {
        openAccount(null);
    }

    default void openWishList(@Nullable Bundle bundle) {
    }

    default void startActivityWithIntent(Intent intent) {
    }

    default void promptLoginFromDeepLink(InterpreterResult.ViewFactoryResult viewFactoryResult) {
    }

    default void updateCatalog(Catalog catalog) {
    }
}
