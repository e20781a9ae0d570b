/*
 * Wraps RxJava 1 plumbing the app repeats: observers built from optional callbacks, a helper that
 * moves subscription work off the main thread and delivers results on it, observables built from
 * plain functions, and a stream of an EditText's text. Every observer from getObserver logs each
 * error and passes it to SessionUtils.handleSessionExpired before any caller handler runs. The
 * methods are independent static helpers with no shared state, so callers chain them as they like,
 * typically wrapping an observable from getObservable in async and subscribing with getObserver.
 */
package com.dranelix.android.apps.utils;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class RxUtils {

    /**
     * Even without an error callback, errors are still logged and handed to SessionUtils by the
     * three-argument overload.
     */
    public static <T> Observer<T> getObserver(final Action1<T> onNext) {
        return getObserver(onNext, null);
    }

    public static <T> Observer<T> getObserver(final Action1<T> onNext, final Action1<Throwable> onError) {
       return getObserver(onNext, onError, null);
    }

    /**
     * Each callback is null-checked when it fires, so any of the three may be null and that event
     * is then ignored.
     */
    public static <T> Observer<T> getObserver(final Action1<T> onNext, final Action1<Throwable> onError, final Action0 onCompleted) {
        Observer<T> observer = new Observer<T>() {
            @Override
            public void onCompleted() {
                if (onCompleted != null) {
                    onCompleted.call();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Logging and the session check run for every error, before the caller's onError,
                // so they also happen when onError is null.
                L.e(RxUtils.class, e, e.getMessage());
                SessionUtils.handleSessionExpired(e);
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

        return observer;
    }

    // Subscribes your observable on the IO threadpool, and switches back to the UI for any results,
    // this should be used by default for *almost* every observable (the absolute most common configuration)
    public static <T, O extends Observable<T>> O async(Observable<T> observable) {
        return async(observable, Schedulers.io());
    }

    // Subscribes your observable on the given scheduler, and switches back to the UI for any results
    public static <T, O extends Observable<T>> O async(Observable<T> observable, Scheduler onScheduler) {
        // The cast is unchecked: the object is whatever observeOn returns, so the caller's target
        // type should be Observable<T>; a subclass type would fail at the assignment.
        return (O) observable.subscribeOn(onScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> getObservable(Func0<T> function) {

        // The function runs once per subscription; if the subscriber has already unsubscribed,
        // nothing is emitted, not even completion.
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

    /**
     * Generic way of creating a deferrable Observable that attempts 'function'
     * and in the case of an error will just return 'defaultFunction'
     */
    public static <T> Observable<T> getDeferrableObservable(Func0<T> function, Func0<T> defaultFunction) {
        // defer delays both calls until subscribe time and repeats them for each subscriber; an
        // exception from defaultFunction itself is not caught here.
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

    public static Observable<String> getObservableForTextChanged(@NonNull EditText editText) {
        // A PublishSubject gives subscribers only text typed after they subscribe, and it never
        // completes.
        final PublishSubject<String> subject = PublishSubject.create();
        // The listener is added and never removed, so it lives as long as the EditText.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Emits the full current text after each edit, so typing "ab" emits "a" and then
                // "ab".
                subject.onNext(text.toString());
            }
        });
        return subject;
    }
}
