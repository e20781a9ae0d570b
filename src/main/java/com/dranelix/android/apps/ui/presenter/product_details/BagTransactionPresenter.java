/*
 * Starts bag add and remove transactions for a product details screen and passes each result on to
 * registered listeners. initFlow must run first, because it stores the transaction factory and
 * builds the single observer that every transaction subscribes with; calling addItem or removeItem
 * before it fails on a null factory. Each transaction result arrives in onTransactionResult, which
 * hands the result's bag to every listener added through subscribe.
 */
package com.dranelix.android.apps.ui.presenter.product_details;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dranelix.android.apps.core.rx.observable.api.pojo.bag.BagTransaction;
import com.dranelix.android.base.ui.flow.bag.BagTransactionNewFlow;
import com.dranelix.android.apps.ui.flow.bag.legacy.OnBagTransactionResult;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.core.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public abstract class BagTransactionPresenter extends BasePresenter<ProductDetailsNewFragment> {

    private BagTransactionNewFlow.Factory bagTransactionFactory;
    private List<OnBagTransactionResult> listeners = new ArrayList<>();
    private Observer<BagTransaction> transactionResultObserver;

    protected BagTransactionPresenter(ProductDetailsNewFragment fragment, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
    }

    /**
     * Subclasses that override this must call it, because both the add and remove paths depend on
     * the two fields set here.
     */
    @CallSuper
    public void initFlow(BagTransactionNewFlow.Factory bagTransactionFactory) {
        this.bagTransactionFactory = bagTransactionFactory;
        this.transactionResultObserver = RxUtils.getObserver(this::onTransactionResult);
    }

    protected void addItem(@NonNull String itemCode, @NonNull Fragment fragment) {
        performAddItemTransaction(itemCode, fragment);
    }

    protected void removeItem(@NonNull String itemCode, @NonNull Fragment fragment) {
        performRemoveItemTransaction(itemCode, fragment);
    }

    private void performAddItemTransaction(@NonNull String partNumber, @NonNull Fragment fragment) {
        // Add and remove differ only in the second argument passed to the factory. Both reuse the
        // shared observer and tie the subscription to the given fragment.
        bagTransactionFactory.create(partNumber, 0).subscribe(transactionResultObserver, fragment);
    }

    private void performRemoveItemTransaction(@NonNull String partNumber, @NonNull Fragment fragment) {
        bagTransactionFactory.create(partNumber, 1).subscribe(transactionResultObserver, fragment);
    }

    /**
     * Listeners are called in the order they subscribed, and each gets the same bag taken from the
     * result.
     */
    private void onTransactionResult(BagTransaction bagTransactionResult) {
        if (listeners != null && !listeners.isEmpty()) {
            for (OnBagTransactionResult listener : listeners) {
                listener.onTransactionResult(bagTransactionResult.getBag());
            }
        }
    }

    public void subscribe(OnBagTransactionResult onTransactionResultListener) {
        // contains uses equals, so subscribing the same listener twice keeps one entry, and that
        // listener is notified once per result.
        if (!listeners.contains(onTransactionResultListener)) {
            listeners.add(onTransactionResultListener);
        }
    }

    public void unsubscribe(OnBagTransactionResult onTransactionResultListener) {
        if (listeners.contains(onTransactionResultListener)) {
            listeners.remove(onTransactionResultListener);
        }
    }


}
