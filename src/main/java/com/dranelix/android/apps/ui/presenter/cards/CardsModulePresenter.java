/*
 * Presenter for a fragment that shows a list of cards in a RecyclerView. The nested Factory
 * receives the exception handler, connectivity flow and card adapter factory by injection and
 * passes them into each presenter it creates. The presenter keeps the adapter factory until
 * prepareRecyclerView builds an adapter for its fragment, attaches it and starts loading.
 */
package com.dranelix.android.apps.ui.presenter.cards;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.dranelix.android.apps.ui.adapter.cards.CardsModuleAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.cards.CardsModuleFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.view.RecyclerLinearLayoutManager;

import javax.inject.Inject;

public class CardsModulePresenter extends BasePresenter<CardsModuleFragment> {
    private CardsModuleAdapter cardsModuleAdapter;

    private CardsModuleAdapter.Factory adapterFactory;

    CardsModulePresenter(CardsModuleFragment fragment,
                         Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                         ConnectivityStateFlow connectivityStateFlow,
                         CardsModuleAdapter.Factory adapterFactory) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);

        this.adapterFactory = adapterFactory;
    }

    public void prepareRecyclerView(RecyclerView mRecyclerView,
                                     View progressBar) {
        // Each call creates a new adapter and replaces any earlier one; the progress bar is passed
        // to the adapter along with the fragment.
        cardsModuleAdapter = adapterFactory.create(fragment, progressBar);

        RecyclerLinearLayoutManager layoutManager =
                new RecyclerLinearLayoutManager(fragment.getActivity());

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(cardsModuleAdapter);
        // loadData runs last, so the RecyclerView already has its layout manager and adapter when
        // loading begins.
        cardsModuleAdapter.loadData();
    }

    public static class Factory extends BasePresenter.Factory<CardsModuleFragment, CardsModulePresenter> {

        private final CardsModuleAdapter.Factory adapterFactory;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       CardsModuleAdapter.Factory adapterFactory,
                       ConnectivityStateFlow connectivityStateFlow) {
            super(uncaughtExceptionHandler, connectivityStateFlow);

            this.adapterFactory = adapterFactory;
        }

        @Override
        public CardsModulePresenter create(CardsModuleFragment fragment) {
            // The handler and connectivity flow are the fields stored by the BasePresenter.Factory
            // constructor; one Factory can create presenters for many fragments, and they all
            // share the same adapter factory.
            return new CardsModulePresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, adapterFactory);
        }
    }
}
