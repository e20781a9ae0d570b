package com.dranelix.core;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * RxJava helpers: observers from callbacks, observables from blocking calls, and the usual
 * background/main thread switch.
 */
public final class RxUtils {

    private RxUtils() {
    }

    public static <T> Observer<T> getObserver(final Action1<T> onNext) {
        return getObserver(onNext, null);
    }

    public static <T> Observer<T> getObserver(final Action1<T> onNext, final Action1<Throwable> onError) {
        return getObserver(onNext, onError, null);
    }

    /**
     * Every error is logged and offered to the application as a possibly expired session before
     * the optional onError runs.
     */
    public static <T> Observer<T> getObserver(final Action1<T> onNext, final Action1<Throwable> onError, final Action0 onCompleted) {
        return new Observer<T>() {
            @Override
            public void onCompleted() {
                if (onCompleted != null) {
                    onCompleted.call();
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(RxUtils.class, e, e.getMessage());
                if (CoreUtils.isInitialised()) {
                    CoreUtils.getHelper().getApplicationActions().handleSessionExpired(e);
                }
                if (onError != null) {
                    onError.call(e);
                }
            }

            @Override
            public void onNext(T t) {
                if (onNext != null) {
                    onNext.call(t);
                }
            }
        };
    }

    /** Subscribes on the IO scheduler and observes on the main thread. */
    public static <T, O extends Observable<T>> O async(Observable<T> observable) {
        return async(observable, Schedulers.io());
    }

    @SuppressWarnings("unchecked")
    public static <T, O extends Observable<T>> O async(Observable<T> observable, Scheduler onScheduler) {
        return (O) observable.subscribeOn(onScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Emits the function's result, or its exception as the error, for each subscriber. */
    public static <T> Observable<T> getObservable(Func0<T> function) {
        return Observable.create(subscriber -> {
            if (!subscriber.isUnsubscribed()) {
                try {
                    subscriber.onNext(function.call());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    L.e(RxUtils.class, e, "An error occurred on Observable for subscriber " + subscriber);
                    subscriber.onError(e);
                }
            }
        });
    }

    /** Emits the function's result, or the default function's when the first one throws. */
    public static <T> Observable<T> getDeferrableObservable(Func0<T> function, Func0<T> defaultFunction) {
        return Observable.defer(() -> {
            Observable<T> observable;
            try {
                observable = Observable.just(function.call());
            } catch (Exception e) {
                observable = Observable.just(defaultFunction.call());
            }
            return observable;
        });
    }
}
