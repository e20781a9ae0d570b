/*
 * Drives the wallet screen. prepareRecyclerView installs an adapter and an item-click handler,
 * then starts the first load. getWallet subscribes the shared wallet observer to GetWalletFlow,
 * and its callbacks push the items into the adapter and tell the fragment whether anything loaded.
 * Removing a card drops the row from the adapter first, runs a RemoveCardFlow for that card, and
 * reloads the whole wallet whatever the outcome. Edit and default-card actions reach the fragment
 * only while connected.
 */
package com.dranelix.android.apps.ui.presenter.account;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.Toast;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.adapter.account.WalletAdapter;
import com.dranelix.android.apps.ui.flow.account.GetWalletFlow;
import com.dranelix.android.apps.ui.flow.account.RemoveCardFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.account.WalletFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.view.OnWalletClickListener;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.obrario.wcs.wallet.model.Wallet;
import com.obrario.wcs.wallet.model.WalletItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class WalletPresenter extends BasePresenter<WalletFragment> implements OnWalletClickListener {

    private final GetWalletFlow getWalletFlow;
    private final RemoveCardFlow.Factory removeCardFlowFactory;
    /**
     * Created once in the constructor and reused for every subscription, so every load and every
     * removal reports to the same callbacks.
     */
    private Observer<Wallet> getWalletObserver;
    private Observer<Boolean> removeCardObserver;

    /**
     * Set by prepareRecyclerView. The callbacks and onRemoveCardFromWallet cast this view's
     * adapter, so that method must run before any of them.
     */
    private RecyclerView recyclerView;

    public WalletPresenter(WalletFragment fragment, Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                           ConnectivityStateFlow connectivityStateFlow, GetWalletFlow getWalletFlow,
                           RemoveCardFlow.Factory removeCardFlowFactory) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.getWalletFlow = getWalletFlow;
        this.removeCardFlowFactory = removeCardFlowFactory;
        this.getWalletObserver = RxUtils.getObserver(this::onGetWalletReceived, this::onGetWalletError);
        this.removeCardObserver = RxUtils.getObserver(this::onCardRemoved, this::onCardRemoveError);

    }

    /**
     * The adapter starts with null items and this presenter as its click listener. A row tap maps
     * the position back to its WalletItem through the adapter and goes through
     * onEditWalletClicked, so the connectivity check applies to taps as well.
     */
    public void prepareRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(new WalletAdapter(null, this));
        RecyclerItemClick.add(recyclerView).setOnItemClickListener((recycler, position, view) ->
                onEditWalletClicked(((WalletAdapter) recyclerView.getAdapter()).getWalletItem(position)));
        fragment.onLoading();
        getWallet();
    }

    public void getWallet() {
        // Each call adds a new subscription alongside any earlier ones. Nothing here cancels a
        // load that is still running before starting another.
        subscriptions.add(getWalletFlow.subscribe(getWalletObserver, fragment));
    }


    /**
     * A null wallet reports a loading error, then still clears the list and calls onLoaded(false),
     * so the fragment receives both calls. onLoaded gets true only for a non-null, non-empty item
     * list. A null result from getItems() is passed straight to updateItems.
     */
    private void onGetWalletReceived(Wallet wallet) {
        List<WalletItem> walletItems = new ArrayList<>();
        if(wallet!=null){
             walletItems = wallet.getItems();
        } else {
            fragment.onLoadingError();
        }
        ((WalletAdapter)recyclerView.getAdapter()).updateItems(walletItems);
        fragment.onLoaded(walletItems!=null&& !walletItems.isEmpty());
    }

    private void onGetWalletError(Throwable throwable) {
        L.e(this, throwable);
        fragment.onLoadingError();
    }

    /**
     * Both outcomes reload the wallet, which brings back the optimistically dropped row if the
     * card was not actually removed.
     */
    private void onCardRemoved(Boolean cardRemoved) {
        if (cardRemoved) {
            ApplicationUtils.showSnackbar(fragment.getView(), "Card Removed");
            getWallet();
        } else {
            L.d(this, "Card not removed");
            getWallet();
        }
    }

    /**
     * Reloading here also restores the row that was removed from the adapter before the request
     * failed.
     */
    private void onCardRemoveError(Throwable throwable) {
        ViewUtils.showToast(fragment.getContext(), R.string.wallet_error_unknown, Toast.LENGTH_LONG);
        getWallet();
        L.e(this, throwable);
    }

    @Override
    public void onRemoveCardFromWallet(String cardId, int position) {
        // The row is removed by its adapter position before the request runs. When offline,
        // nothing is removed and only connectionError is shown.
        if (isConnected()) {
            ((WalletAdapter) recyclerView.getAdapter()).removeItem(position);
            RemoveCardFlow removeCardFlow = removeCardFlowFactory.create(cardId);
            subscriptions.add(removeCardFlow.subscribe(removeCardObserver, fragment));
            fragment.showToolbarProgressBar();
        } else {
            fragment.connectionError();
        }
    }

    @Override
    public void onEditWalletClicked(WalletItem walletItem) {
        if (isConnected()) {
            // A null item is ignored without any feedback to the user.
            if (walletItem != null) {
                fragment.editCard(walletItem);
            }
        } else {
            fragment.connectionError();
        }
    }

    @Override
    public void onSetDefaultBillingAddressClicked(WalletItem walletItem) {
        if (isConnected()) {
            fragment.updateDefaultCard(walletItem);
        } else {
            fragment.connectionError();
        }
    }

    @Override
    public void reloadOnReconnect() {
        fragment.onLoading();
        getWallet();
    }


    /**
     * Holds the dependencies that all wallet presenters share. create pairs them with a given
     * fragment, so each fragment gets its own presenter with its own observers.
     */
    public static class Factory extends BasePresenter.Factory<WalletFragment, WalletPresenter> {

        private final GetWalletFlow getWalletFlow;
        private final RemoveCardFlow.Factory removeCardFlowFactory;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       GetWalletFlow getWalletFlow,
                       RemoveCardFlow.Factory removeCardFlowFactory) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.getWalletFlow = getWalletFlow;
            this.removeCardFlowFactory = removeCardFlowFactory;
        }

        @Override
        public WalletPresenter create(WalletFragment fragment) {
            return new WalletPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow,
                    getWalletFlow, removeCardFlowFactory);
        }
    }

}
