/*
 * Holds the fragment a presenter serves and ties it to connectivity changes across the fragment
 * lifecycle. onActivityCreated installs the uncaught-exception handler and subscribes to the
 * connectivity flow. Each reported state is forwarded to the registered ConnectionChangeListeners,
 * and onPause clears the subscriptions. The other lifecycle hooks and the page-info getters are
 * empty or return null for subclasses to override, and factories create one presenter per fragment
 * from a shared handler and flow.
 */
package com.dranelix.android.apps.ui.presenter.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.reactive.flow.base.ReactiveUiFlow;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.ConnectionChangeListener;
import com.dranelix.android.apps.utils.L;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.ceddl.objects.Attributes;
import com.dranelix.android.apps.utils.ceddl.objects.CeddlPageInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<F extends Fragment> implements CeddlPageInfo {

    public final F fragment;
    private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    private final HashSet<ReactiveUiFlow> reactiveUiFlows = new HashSet<>();
    private final ConnectivityStateFlow connectivityStateFlow;
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Replaced rather than cleared by clearConnectionListeners, so a notification loop already
     * running over the old list finishes on that list.
     */
    private List<ConnectionChangeListener> connectionChangeListeners = new ArrayList<>();
    private final Observer<Boolean> connectionObserver;

    protected BasePresenter(F fragment, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow) {
        this.fragment = fragment;
        this.uncaughtExceptionHandler = uncaughtExceptionHandler;
        this.connectivityStateFlow = connectivityStateFlow;
        this.connectionObserver = RxUtils.getObserver(this::onConnectionStateChanged);
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    public void onSaveState(Bundle outState) {
    }

    public void addConnectionChangeListener(ConnectionChangeListener connectionChangeListener) {
        connectionChangeListeners.add(connectionChangeListener);
    }

    protected void onConnectionStateChanged(Boolean isConnected) {
        for (ConnectionChangeListener connectionChangeListener : connectionChangeListeners) {
            connectionChangeListener.onConnectionStateChanged(isConnected);
        }
    }

    public void reloadOnReconnect() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void clearConnectionListeners() {
        connectionChangeListeners = new ArrayList<>();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the default handler for the whole process, not just this thread, so the last
        // presenter to reach this step wins.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
        subscriptions.add(connectivityStateFlow.subscribe(connectionObserver, fragment));
    }

    public void onPause() {
        // clear unsubscribes everything in the set, including the connectivity subscription.
        subscriptions.clear();
    }

    public void onResume() {
        // Starts an empty set for later subscriptions. The connectivity subscription is added only
        // by onActivityCreated, not here.
        subscriptions = new CompositeSubscription();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void registerReactiveUiFlow(ReactiveUiFlow reactiveUiFlow) {
        L.d(this, "Registering reactive UI flow " + reactiveUiFlow);
        // Because this is a HashSet, registering an equal flow twice keeps only one entry.
        reactiveUiFlows.add(reactiveUiFlow);
    }

    public boolean isConnected() {
        // Asks ApplicationUtils directly rather than using the last state reported by the
        // connectivity flow.
        return ApplicationUtils.isConnected();
    }

    @Override
    public String getPageName() {
        // Each page-info getter returns null here; subclasses override the ones they report.
        return null;
    }

    @Override
    public String getPageType() {
        return null;
    }

    @Override
    public String getPrimaryCategory() {
        return null;
    }

    @Override
    public String getSubCategory1() {
        return null;
    }

    @Override
    public String getSubCategory2() {
        return null;
    }

    @Override
    public String getSubCategory3() {
        return null;
    }

    @Override
    public String getSubCategory4() {
        return null;
    }

    @Override
    public Attributes getExtraPageAttributes() {
        return null;
    }

    public abstract static class Factory<F extends Fragment, P extends BasePresenter<F>> implements PresenterFactory<F, P> {

        protected final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        protected final ConnectivityStateFlow connectivityStateFlow;

        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow) {
            this.uncaughtExceptionHandler = uncaughtExceptionHandler;
            this.connectivityStateFlow = connectivityStateFlow;
        }

        @Override
        public abstract P create(F fragment);
    }

    public interface PresenterFactory<F extends Fragment, P extends BasePresenter<F>> {

        P create(F fragment);
    }
}
