/*
 * Each input pushed into a PublishSubject is flatMapped through callback, and subscribers receive
 * the merged results. Stored providers let republish repeat the last subscription and the last
 * input.
 */
package com.dranelix.android.apps.ui.flow.base

import androidx.fragment.app.Fragment

import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import com.dranelix.android.base.ui.flow.base.UiFlow

abstract class RepublishableSubjectUiFlow<INPUT, T>(var callback: (INPUT) -> Observable<T>) : UiFlow<T> {

    private val subject = PublishSubject.create<INPUT>()
    /**
     * Both providers are lateinit, so republish throws until publish and the lambda form of
     * subscribe have each run once.
     */
    private lateinit var inputProvider: () -> INPUT
    private lateinit var observerProvider: () -> UiSafeObserver<T, *>

    @Synchronized private fun getSubjectedObservable() = subject.flatMap({callback(it)})

    @Synchronized fun publish(inputProvider: () -> INPUT) {
        this.inputProvider = inputProvider
        subject.onNext(inputProvider())
    }

    // Re-subscribes the last observer and re-emits the last published input
    fun republish(): Subscription {
        // Subscribing before onNext matters because a PublishSubject does not replay, so the new
        // observer would otherwise miss this input.
        val disposable = getSubjectedObservable().subscribe(observerProvider())
        subject.flatMap({callback(it)})
        // The provider is invoked again here, so it can supply a fresh input.
        subject.onNext(inputProvider())
        return disposable
    }

    @Synchronized fun subscribe(observerProvider: () -> UiSafeObserver<T, *>): Subscription {
        this.observerProvider = observerProvider
        return getSubjectedObservable().subscribe(observerProvider())
    }

    override fun subscribe(observer: UiSafeObserver<T, out Fragment>?): Subscription {
        return getSubjectedObservable().subscribe(observer)
    }
}
