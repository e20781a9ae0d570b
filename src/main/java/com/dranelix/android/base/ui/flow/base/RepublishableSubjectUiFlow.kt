package com.dranelix.android.base.ui.flow.base

import androidx.fragment.app.Fragment
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject

/**
 * A subject flow that remembers its last input and observer, so that [republish] can run the
 * last request again (a retry) for the same observer.
 */
abstract class RepublishableSubjectUiFlow<INPUT, T>(var callback: (INPUT) -> Observable<T>) : UiFlow<T> {

    private val subject = PublishSubject.create<INPUT>()
    private lateinit var inputProvider: () -> INPUT
    private lateinit var observerProvider: () -> UiSafeObserver<T, *>

    @Synchronized
    private fun getSubjectedObservable() = subject.flatMap { callback(it) }

    @Synchronized
    fun publish(inputProvider: () -> INPUT) {
        this.inputProvider = inputProvider
        subject.onNext(inputProvider())
    }

    /**
     * Subscribes the last observer again and publishes the last input again; needs [publish] and
     * the provider-taking [subscribe] called first.
     */
    fun republish(): Subscription {
        val subscription = getSubjectedObservable().subscribe(observerProvider())
        subject.onNext(inputProvider())
        return subscription
    }

    @Synchronized
    fun subscribe(observerProvider: () -> UiSafeObserver<T, *>): Subscription {
        this.observerProvider = observerProvider
        return getSubjectedObservable().subscribe(observerProvider())
    }

    override fun subscribe(observer: UiSafeObserver<T, out Fragment>): Subscription =
            getSubjectedObservable().subscribe(observer)
}
