package com.dranelix.android.base.ui.flow.base;

import androidx.fragment.app.Fragment;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A flow over one observable: its work runs on a background scheduler and its values reach the
 * screen on the main thread.
 */
public class ObservableUiFlow<T> implements UiFlow<T> {

    /**
     * The scheduler the flow's work runs on.
     */
    public enum Type {
        IO,
        COMPUTATION
    }

    protected Observable<T> observable;

    /**
     * For flows that build their observable themselves and assign {@link #observable}.
     */
    protected ObservableUiFlow() {
    }

    public ObservableUiFlow(Observable<T> observable) {
        this.observable = schedule(observable, Type.IO);
    }

    protected <R> Observable<R> schedule(Observable<R> source, Type type) {
        Scheduler scheduler = type == Type.COMPUTATION ? Schedulers.computation() : Schedulers.io();
        return source.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Subscription subscribe(UiSafeObserver<T, ? extends Fragment> observer) {
        return observable.subscribe(observer);
    }

    /**
     * Wraps the observer so that it only hears from the flow while the fragment is alive.
     */
    public <F extends Fragment> Subscription subscribe(Observer<T> observer, F fragment) {
        return subscribe(new UiSafeObserver<>(observer, fragment));
    }
}
