/*
 * Turns a source stream into one that can recover from chosen errors by showing a dialog and
 * carrying on with what the dialog yields. The constructor passes the resume sequence through the
 * interceptor once, stores the wrapped stream in the inherited observable field, then registers
 * the flow with the presenter. On failure the weakly held host fragment is checked first and the
 * Reactor second; a matching error shows the ReactiveUi, and any other error passes on unchanged.
 */
package com.dranelix.android.base.ui.reactive.flow.base;

import android.util.Pair;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.ui.reactive.ui.base.ReactiveUi;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

import java.lang.ref.WeakReference;

/**
 * Implementation for {@link Observable} and {@link ObservableUi}
 *
 * @param <T> T for success returns
 * @param <RF> Reactive Fragment extends {@link DialogFragment}
 * @param <OF> Observable Fragment extends {@link Fragment}
 * @param <RFO> Observable Fragment VALUES implementation of {@link ObservableUi}
 * @param <RETURN> Values returned by the fragments, passed on to the resume sequence
 */
@SuppressWarnings("ALL")
public abstract class ReactiveUiFlow<T, RF extends DialogFragment, OF extends
        Fragment, RFO extends ObservableUi<RETURN>, RETURN> extends ObservableUiFlow<T> {

    /**
     * Decides for each error whether the dialog is shown; returning false lets the error reach
     * subscribers untouched.
     */
    protected interface Reactor {
        boolean mustReact(Throwable t);
    }

    /**
     * Receives the resume sequence once, at construction, and returns the one used for every later
     * error.
     */
    protected interface ResumeSequenceInterceptor<RETURN, T> {
        Func1<RETURN, Observable<T>> intercept(Func1<RETURN, Observable<T>> resumeSequence);
    }

    protected static <RETURN, T> ResumeSequenceInterceptor<RETURN, T> getDefaultResumeSequenceInterceptor() {
        return resumeSequence -> resumeSequence;
    }

    public ReactiveUiFlow(Observable<T> source, Func1<RETURN, Observable<T>> resumeSequence, ReactiveUi<RF, RFO, RETURN> reactiveUi, OF uiFragment, BasePresenter<OF> presenter, ResumeSequenceInterceptor<RETURN, T> resumeSequenceInterceptor, Reactor reactor) {
        observable = getReactiveObservable(
                source,
                resumeSequenceInterceptor.intercept(resumeSequence),
                reactiveUi,
                new WeakReference<Fragment>(uiFragment),
                reactor);
        presenter.registerReactiveUiFlow(this);
    }

    private Observable<T> getReactiveObservable(Observable<T> source,
                                                      Func1<RETURN, Observable<T>> resumeSequence,
                                                      ReactiveUi<RF, RFO, RETURN> reactiveUi,
                                                      WeakReference<Fragment> fragmentWeakReference,
                                                      Reactor reactor) {
        // Only errors are intercepted; values and completion pass through. Example: source emits
        // a, b, then error E; subscribers see a and b, then, if E must be reacted to, each value r
        // entering the subject yields the items of resumeSequence(r).
        return source
                .onErrorResumeNext(error -> {
                    L.d(source.getClass(), "onErrorResumeNext: " + error.getMessage());
                    // The reference is read when the error happens, so a fragment collected since
                    // construction turns any error into a NullPointerException.
                    Fragment uiFragment = fragmentWeakReference.get();
                    if (uiFragment == null) {
                        return Observable.error(new NullPointerException("Fragment was null"));
                    } else if (reactor.mustReact(error)) {
                        L.d(source.getClass(), "Showing reactive UI: " + reactiveUi);
                        // Each handled error gets a new subject, so a repeated error shows the
                        // dialog again.
                        Pair<PublishSubject<RETURN>, Observer<RETURN>> subjectAndObserver = getSubjectAndObserver();
                        reactiveUi.react();
                        return subjectAndObserver
                                .first // a Subject: it stays open and receives the values returned by the UI
                                .flatMap(resumeSequence);
                    } else {
                        return Observable.error(error);
                    }
                }
                );
    }

    /**
     * The observer pushes each value it receives into the subject with onNext and only logs
     * errors, so a failure sent to the observer never errors the subject.
     */
    private Pair<PublishSubject<RETURN>, Observer<RETURN>> getSubjectAndObserver() {
        PublishSubject<RETURN> subject = PublishSubject.create();
        return new Pair<>(
                subject,
                RxUtils.getObserver(
                        (RETURN t) -> {
                            L.d(ReactiveUiFlow.class, "UI returned: " + String.valueOf(t) + ", forwarding to resume sequence");
                            subject.onNext(t);
                        },
                        ReactiveUiFlow::logException
                )
        );
    }

    private static void logException(Throwable throwable) {
        L.e(ReactiveUiFlow.class, throwable, throwable.getMessage());
    }
}
