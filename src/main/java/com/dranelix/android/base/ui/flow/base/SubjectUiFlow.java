package com.dranelix.android.base.ui.flow.base;

import androidx.fragment.app.Fragment;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * A flow driven by its input: each published input runs the observable the factory makes for it,
 * and the results reach the subscribed observers on the main thread. Input published before any
 * subscription is lost.
 */
public class SubjectUiFlow<INPUT, RETURN> implements UiFlow<RETURN> {

    private final PublishSubject<INPUT> subject = PublishSubject.create();
    private final Func1<INPUT, Observable<RETURN>> observableFactory;

    public SubjectUiFlow(Func1<INPUT, Observable<RETURN>> observableFactory) {
        this.observableFactory = observableFactory;
    }

    private Observable<RETURN> getObservable() {
        return subject
                .flatMap(input -> observableFactory.call(input).subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void publish(INPUT input) {
        subject.onNext(input);
    }

    @Override
    public Subscription subscribe(UiSafeObserver<RETURN, ? extends Fragment> observer) {
        return getObservable().subscribe(observer);
    }

    public <F extends Fragment> Subscription subscribe(Observer<RETURN> observer, F fragment) {
        return subscribe(new UiSafeObserver<>(observer, fragment));
    }
}
