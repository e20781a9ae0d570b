/*
 * Snaps a RecyclerView gallery and publishes the adapter position of every view found for snapping
 * to one Rx subscriber. subscribe runs the observable's create block, which stores the subscriber.
 * findSnapView then pushes positions into it until unSubscribe is called. Fling targets are
 * computed by calculateTargetPosition from the presenter's current position.
 */
package com.dranelix.android.base.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import rx.Observable
import rx.Observer
import rx.Subscriber

class GallerySnapHelper(private var presenter: GalleryPosition,
                        recyclerView: RecyclerView) : BaseSnapHelper(recyclerView) {

    private var positionSubscriber: Subscriber<in Int?>? = null
    /**
     * Each subscribe replaces the stored subscriber, so only the most recent one receives
     * positions.
     */
    private val positionObservable: Observable<Int?> = Observable.create { observer ->
        if (observer is Subscriber) {
            positionSubscriber = observer
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val snapView = super.findSnapView(layoutManager)
        // Null when no snap view exists. A view without an adapter position gives
        // RecyclerView.NO_POSITION instead.
        val position = if (snapView != null) {recyclerView.getChildAdapterPosition(snapView)} else {null}
        if (positionSubscriber != null && positionSubscriber!!.isUnsubscribed.not()) {
            positionSubscriber?.onNext(position)
        }
        return snapView
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int,
                                        velocityY: Int): Int {
        // Only horizontal velocity is used; velocityY is ignored.
        return calculateTargetPosition(layoutManager, velocityX, presenter.currentPosition)
    }

    fun subscribe(subscriber: Observer<Int?>?) = subscriber?.let { positionObservable.subscribe(it) }

    /**
     * After this, findSnapView's isUnsubscribed check stops further emissions.
     */
    fun unSubscribe() = positionSubscriber?.unsubscribe()
}
