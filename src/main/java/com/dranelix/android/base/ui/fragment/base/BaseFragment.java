/*
 * Gives presenter-driven fragments a shared lifecycle. init creates the presenter from the
 * subclass's factory and subscribes the fragment to connectivity changes, and the lifecycle
 * callbacks forward to the presenter whenever it exists. The fragment's state is stored as a
 * nested bundle inside its own arguments, written in onDestroyView and onSaveInstanceState and
 * read back in onCreate and onCreateView. The offline and loaded flags let a reconnect trigger one
 * reload. handleUrlOpen resolves a URL through a chain of handlers into a landing reset, a new
 * fragment, or a web view fallback.
 */
package com.dranelix.android.base.ui.fragment.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.activity.base.LandingActivityActions;
import com.dranelix.android.base.ui.deeplink.Handler;
import com.dranelix.android.base.ui.deeplink.handlers.HandlersProvider;
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult;
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResultKt;
import com.dranelix.android.base.ui.fragment.webview.WebViewFragment;
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.presenter.webview.page.UnknownWebPage;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.ConnectionChangeListener;
import com.dranelix.android.base.utils.DataLoadingListener;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.android.ui.view.ActionButton;
import com.dranelix.objects.Attributes;

public abstract class BaseFragment<F extends Fragment, P extends BasePresenter<F>, BF extends BasePresenter.PresenterFactory<F, P>>
        extends AbstractBaseFragment
        implements ConnectionChangeListener, DataLoadingListener {

    /**
     * Key of the nested state bundle inside the arguments, kept apart from the caller's own
     * argument keys.
     */
    private final static String INTERNAL_STATE_KEY = "internalSavedViewState8954201239547";
    private static final String KEY_WAS_OFFLINE = "KEY_WAS_OFFLINE";
    private static final String KEY_SHOWING_ERROR_VIEW = "KEY_SHOWING_ERROR_VIEW";

    /**
     * Holds the last state bundle that was written or read, and it is reused when no view exists
     * to save from.
     */
    private Bundle savedState;
    private boolean wasOffline;
    /**
     * Set true by onLoaded and false by onLoading and onLoadingError; together with wasOffline it
     * decides whether a reconnect reloads.
     */
    private boolean dataLoaded;
    protected Unbinder unbinder;
    protected View rootView;

    public P presenter;

    protected abstract BF getPresenterFactory();

    public BaseFragment() {
        super();

        // Arguments must exist so that saveStateToArguments has a bundle to write into; a fresh
        // instance otherwise has none.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @Nullable
    @Override
    public abstract String getTitle();

    /** The page's analytics categories; a screen that tracks its page overrides what it knows. */
    public String getPrimaryCategory() { return null; }

    public String getSubCategory1() { return null; }

    public String getSubCategory2() { return null; }

    public String getSubCategory3() { return null; }

    public String getSubCategory4() { return null; }

    public Attributes getExtraPageAttributes() { return null; }

    protected void onFirstTimeLaunched() {
        // With no stored nested state, the flags and presenter state are read straight from the
        // caller-supplied arguments.
        onRestoreState(getArguments());
    }

    protected void onRestoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The value under KEY_SHOWING_ERROR_VIEW restores dataLoaded, mirroring how
            // onSaveState writes it.
            if (savedInstanceState.containsKey(KEY_SHOWING_ERROR_VIEW))
                dataLoaded = savedInstanceState.getBoolean(KEY_SHOWING_ERROR_VIEW);

            if (savedInstanceState.containsKey(KEY_WAS_OFFLINE))
                wasOffline = savedInstanceState.getBoolean(KEY_WAS_OFFLINE);

            // Presenter state is skipped while the presenter is null, for example when init has
            // not yet run.
            if (presenter != null)
                presenter.onRestoreState(savedInstanceState);
        }
    }

    protected void onSaveState(Bundle outState) {
        // With no presenter, nothing is written, so saveState returns an empty bundle that still
        // replaces any earlier stored state.
        if (presenter != null) {
            outState.putBoolean(KEY_WAS_OFFLINE, wasOffline);
            outState.putBoolean(KEY_SHOWING_ERROR_VIEW, dataLoaded);
            presenter.onSaveState(outState);
        }
    }

    /**
     * Restores the state of the view from the passed in bundle if inner bundle is found
     */
    private boolean restoreStateFromArguments() {
        Bundle b = getArguments();
        // The assignment updates savedState even when the lookup returns null, which is why
        // restoreState checks again.
        if (b != null && (savedState = b.getBundle(INTERNAL_STATE_KEY)) != null) {
            restoreState();
            return true;
        }

        return false;
    }

    private void swapFragment(AbstractBaseFragment fragment, BaseShoppingActivity hostActivity) {
        hostActivity.newFragmentTransaction(fragment, null, true, true);
    }

    /**
     * Called when the urlString is open to handle the data inside of the urlString.
     */
    @CallSuper
    protected void handleUrlOpen(String urlString) {
        InterpreterResult.FragmentResult<AbstractBaseFragment> fragmentInterpreterResult;
        InterpreterResult<AbstractBaseFragment> result = null;
        // Handlers are tried in order, and the first result that is not unresolved wins. If every
        // handler is unresolved, or there are none, the result falls through to the web view
        // branch.
        for (Handler<String, InterpreterResult<AbstractBaseFragment>> provider : new HandlersProvider().getProviders()) {
            result = provider.handle(urlString);
            if (!(result instanceof InterpreterResult.UnresolvedResult)) {
                break;
            }
        }
        if (result instanceof InterpreterResult.ActionResult) {
            UrlPatternResult action = ((InterpreterResult.ActionResult) result).getAction();
            // An action with no mapped view type falls back to HOME.
            ViewType type = UrlPatternResultKt.getPatternToViewTypeMap().getOrDefault(action, ViewType.HOME);
            // The host activity must implement LandingActivityActions, or this cast throws; a
            // detached fragment has a null activity and does nothing.
            LandingActivityActions a = (LandingActivityActions) getActivity();
            if (a != null) {
                a.resetLandingFragment(type, null, null, false);
            }
        } else if (result instanceof InterpreterResult.FragmentResult) {
            fragmentInterpreterResult = ((InterpreterResult.FragmentResult<AbstractBaseFragment>) result);
            onFragmentResolved(fragmentInterpreterResult.getValue());
        } else {
            UnknownWebPage type = new UnknownWebPage(false, false, urlString);
            Fragment webViewFragment = WebViewFragment.Companion.newInstance(type, false, null, false);
            // Unresolved URLs open in a web view that shows the raw URL.
            onFragmentResolved((AbstractBaseFragment) webViewFragment);
        }
    }

    private void onFragmentResolved(@Nullable AbstractBaseFragment result) {
        // The host must be a BaseShoppingActivity; when detached, the resolved fragment is
        // dropped.
        BaseShoppingActivity hostActivity = (BaseShoppingActivity) getActivity();
        if (hostActivity != null) {
            if (result != null) {
                swapFragment(result, hostActivity);
            }
            else {
                // A handler that resolves to no fragment resets the landing screen with no view
                // type.
                onNoFragment();
            }
        }
    }

    private void onNoFragment() {
        LandingActivityActions landingActivityActions = (LandingActivityActions) getActivity();
        if (landingActivityActions != null) {
            landingActivityActions.resetLandingFragment(null, null, null, false);
        }
    }

    /**
     * Restore the bundled saved state.
     */
    private void restoreState() {
        if (savedState == null)
            return;

        onRestoreState(savedState);
    }

    /**
     * Helper method to allow us to return everything from the saveState method but still use Bundle.putBundle(...)
     */
    private void saveStateToArguments() {
        // With no view, for example after onDestroyView, the earlier savedState is kept and
        // written again.
        if (getView() != null)
            savedState = saveState();

        if (savedState != null) {
            Bundle b = getArguments();
            if (b != null) {
                b.putBundle(INTERNAL_STATE_KEY, savedState);
            }
        }
    }

    /**
     * Returns all the state that needs saving in a bundle object.
     *
     * @return The bundle containing all saved state for this view.
     */
    private Bundle saveState() {
        Bundle outState = new Bundle();
        onSaveState(outState);
        return outState;
    }

    public View getRootView() {
        return rootView;
    }

    protected void init() {
        // The unchecked cast requires the concrete fragment to be an instance of F.
        presenter = getPresenterFactory().create((F) this);
        presenter.addConnectionChangeListener(this);
    }

    protected boolean isLandscape() {
        Activity activity = getActivity();
        return activity != null && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (presenter != null)
            presenter.onActivityCreated(savedInstanceState);
    }

    @Override
    @CallSuper
    public void onConnectionStateChanged(Boolean isConnected) {
        // Remote configuration is refreshed only when this fragment is the activity's current one.
        // isConnected is unboxed, so a null value would throw here.
        if (isConnected && getActivity() instanceof BaseActionBarActivity) {
            BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
            if (activity.getCurrentFragment() == this) {
                activity.getRemoteConfiguration();
            }
        }
        // The check reads the previous wasOffline before it is updated below. For example, a
        // fragment that went offline mid-load, so dataLoaded is false, reloads once on reconnect
        // and then stores wasOffline false.
        if (wasOffline && !dataLoaded && presenter != null) {
            presenter.reloadOnReconnect();
        }

        wasOffline = !isConnected;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // State stored in the arguments by an earlier view takes priority over the raw arguments.
        if (!restoreStateFromArguments())
            onFirstTimeLaunched();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called again because a fragment returning from the back stack recreates its view without
        // a new onCreate, so state saved in onDestroyView is reapplied here.
        restoreStateFromArguments();

        // Inflated with a null parent, so the inflater applies no layout params from the XML root.
        rootView = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.clearConnectionListeners();

        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Saving comes first, while getView still returns the view, so that saveStateToArguments
        // actually collects state.
        saveStateToArguments();

        super.onDestroyView();

        // Assumes onCreateView ran and set the unbinder.
        unbinder.unbind();
        ViewUtils.unbindDrawables(rootView);
        rootView = null;
    }

    @CallSuper
    @Override
    public void onLoaded(boolean isEmpty) {
        // Any finished load counts as loaded, even an empty one, which suppresses the reload on
        // reconnect.
        this.dataLoaded = true;
    }

    @CallSuper
    @Override
    public void onLoading() {
        this.dataLoaded = false;
    }

    @CallSuper
    @Override
    public void onLoadingError() {
        this.dataLoaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null)
            presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null)
            presenter.onResume();
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState_) {
        // The presenter writes to the system bundle, and the fragment's own state is also mirrored
        // into the arguments afterwards.
        if (presenter != null)
            presenter.onSaveInstanceState(outState_);

        super.onSaveInstanceState(outState_);
        saveStateToArguments();
    }


    @CallSuper
    protected void showRetryButton(ActionButton retryButton, TextView contentView) {
        // The retry button is shown only while connected and when the app setting allows it;
        // otherwise the content view stays visible.
        if (presenter != null && presenter.isConnected() && ApplicationUtils.showLandingTabsRefreshButton()) {
            retryButton.showAction(R.string.try_again);
            retryButton.setOnClickListener(v -> presenter.reloadOnReconnect());
            retryButton.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
        else {
            retryButton.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public and null-safe, unlike the direct unbind in onDestroyView.
     */
    public void unbindViews() {
        if (unbinder != null)
            unbinder.unbind();
    }

}
