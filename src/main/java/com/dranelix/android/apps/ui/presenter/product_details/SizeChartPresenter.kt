/*
 * Shows a size chart by giving a RecyclerView a SkusAdapter built from a list of SKUs, on top of
 * the fragment, exception handler and connectivity flow that BasePresenter holds. Instances come
 * from the nested Factory, which keeps the injected dependencies and pairs them with a fragment in
 * create.
 */
package com.dranelix.android.apps.ui.presenter.product_details

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.apps.ui.adapter.product_sizes.SkusAdapter
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.product_details.SizeChartFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.obrario.sdk.product.model.Sku

import javax.inject.Inject

class SizeChartPresenter(fragment: SizeChartFragment,
                         uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                         connectivityStateFlow: ConnectivityStateFlow)
    : BasePresenter<SizeChartFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    /**
     * Set only by prepareRecyclerView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    fun prepareRecyclerView(recyclerView: RecyclerView, skus: List<Sku>) {
        this.recyclerView = recyclerView
        // Each call builds a new adapter, so the list shown is the skus from the most recent call.
        this.recyclerView.adapter = SkusAdapter(skus)
    }

    class Factory @Inject constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                                      connectivityStateFlow: ConnectivityStateFlow)
        : BasePresenter.Factory<SizeChartFragment, SizeChartPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {
        override fun create(fragment: SizeChartFragment) = SizeChartPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow)
    }
}
