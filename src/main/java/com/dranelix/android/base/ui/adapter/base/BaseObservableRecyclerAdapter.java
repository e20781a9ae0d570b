/*
 * RecyclerView counterpart of the observable list adapter. loadData() signals loading to an
 * optional ObservableDataLoadingListener and to the activity, then subscribes one shared observer
 * to the UiFlow through a UiSafeObserver tied to the fragment. It keeps the returned Subscription,
 * so a new load or unsubscribe() can cancel it, and on failure it also records whether the
 * presenter was offline. When a connection returns, a failed load is subscribed again, and if that
 * failure happened offline the activity is asked to set up missing settings.
 */
package com.dranelix.android.base.ui.adapter.base;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.utils.ConnectionChangeListener;
import com.dranelix.android.apps.utils.ObservableDataLoadingListener;
import com.dranelix.core.RxUtils;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import com.dranelix.android.base.ui.adapter.base.BaseRecyclerAdapter;

@Deprecated
public abstract class BaseObservableRecyclerAdapter<POJO, PARENTPOJO, F extends Fragment, P extends BasePresenter<F>, UF extends UiFlow<PARENTPOJO>>
        extends BaseRecyclerAdapter<POJO>
        implements ConnectionChangeListener {

    protected boolean showLoadingBar = true;

    protected final F fragment;
    protected final P presenter;
    protected UF flow;
    protected ObservableDataLoadingListener<PARENTPOJO> dataLoadingListener;

    private final BaseActionBarActivity activity;

    private final Observer<PARENTPOJO> observer;
    private boolean dataLoadFailed;
    private Subscription subscription;
    /**
     * True when the last load failed while the presenter reported no connection.
     */
    private boolean noConnectionAvailable;

    protected BaseObservableRecyclerAdapter(final BaseActionBarActivity activity , final UF flow, final F fragment, final P presenter) {
        super();

        this.activity = activity;
        this.flow = flow;
        this.fragment = fragment;
        this.presenter = presenter;
        this.presenter.addConnectionChangeListener(this);
        observer = RxUtils.getObserver(this::onDataLoaded, this::onDataLoadError);
    }

    protected void onDataLoadError(Throwable throwable) {
        dataLoadFailed = true;
        // Read at the moment of failure; an error raised while connected leaves this false, so
        // reconnecting will only subscribe again.
        noConnectionAvailable = !presenter.isConnected();
        if (dataLoadingListener != null) {
            dataLoadingListener.onDataLoadingApiError(throwable);
        }
        if (activity != null) {
            activity.onDataLoadingApiError(throwable);
        }
    }

    protected void onDataLoaded(final PARENTPOJO pojo) {
        dataLoadFailed = false;
        // Replaced before any notification, so the listener, the refresh and the activity all see
        // the new items.
        cachedItemList = getPojoListFromParent(pojo);
        if (dataLoadingListener != null) {
            // The listener gets the parent data before the adapter refreshes.
            dataLoadingListener.onDataLoaded(pojo);
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

        if (activity != null) {
            activity.onDataLoaded(pojo);
        }
    }

    protected void loadDataInternal() {
        if (dataLoadingListener != null) {
            dataLoadingListener.onDataLoading();
        }
        if (activity != null) {
            if (showLoadingBar) {
                activity.onDataLoading();
            }
        }
        subscribeToFlow();
    }

    private void subscribeToFlow() {
        if (flow != null && observer != null && fragment != null) {
            // Any earlier subscription is cancelled before the new one is stored, so unsubscribe()
            // always cancels the one still running.
            unsubscribe();
            subscription = flow.subscribe(new UiSafeObserver<>(observer, fragment));
        }
    }

    /**
     * Does nothing if nothing was ever subscribed or the subscription is already cancelled; the
     * field keeps the old subscription after it is cancelled.
     */
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    protected abstract List<POJO> getPojoListFromParent(PARENTPOJO parent);

    public void loadData() {
        loadDataInternal();
    }

    public void setDataLoadingListener(ObservableDataLoadingListener<PARENTPOJO> listener) {
        dataLoadingListener = listener;
    }

    public List<POJO> getItemList() {
        return cachedItemList;
    }

    @Override
    public void onConnectionStateChanged(Boolean isConnected) {
        // Both retries run only when the new state is connected; a disconnect changes no flags.
        if (isConnected) {
            // If there was a problem loading data previously, attempt to retrieve the data
            // now the connection is back up
            if (dataLoadFailed) {
                // dataLoadFailed stays true until a load succeeds, so another failure makes the
                // next reconnect retry again.
                subscribeToFlow();
            }

            // Retry setting up missing settings now that the connection is back
            if (noConnectionAvailable && activity != null) {
                activity.setupMissingSettings();
                // Read again after setup, so if the presenter still reports no connection, the
                // next reconnect runs setupMissingSettings again.
                noConnectionAvailable = !presenter.isConnected();
            }
        }
    }
}
