/*
 * Checks that RepublishableSubjectUiFlow remembers the last published input and the last
 * subscribed observer, so republish reruns the same request after a failure. The request lambda
 * fails only on its first call, which it detects by counting the recorded inputs. The observer
 * writes errors and values into one list so their order can be checked.
 */
package com.dranelix.android.base.ui.flow.base

import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.Observable
import rx.Observer

@RunWith(RobolectricTestRunner::class)
class RepublishableSubjectUiFlowTest {

    @Test
    fun republishRetriesTheLastInputForTheLastObserverAfterAFailure() {
        val requests = mutableListOf<Int>()
        val flow = object : RepublishableSubjectUiFlow<Int, String>({ input ->
            requests += input
            if (requests.size == 1) Observable.error(IllegalStateException("offline")) else Observable.just("page $input")
        }) {}
        val events = mutableListOf<String>()
        val observer = object : Observer<String> {
            override fun onNext(value: String) { events += value }
            override fun onError(e: Throwable) { events += "error: ${e.message}" }
            override fun onCompleted() {}
        }
        val fragment = Fragment()

        flow.subscribe { UiSafeObserver(observer, fragment) }
        flow.publish { 3 }
        assertEquals(listOf("error: offline"), events)

        flow.republish()
        assertEquals(listOf(3, 3), requests)
        assertEquals(listOf("error: offline", "page 3"), events)
    }
}
