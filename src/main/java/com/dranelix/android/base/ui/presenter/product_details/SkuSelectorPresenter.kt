/*
 * Presenter for a SKU selector fragment that fills a list with the SKUs of one colour and reports
 * the chosen SKU back to the fragment. Its factory is injected with the brand and the connectivity
 * flow and passes both to each presenter it creates.
 */
package com.dranelix.android.base.ui.presenter.product_details

import javax.inject.Inject

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.ui.adapter.productsizes.SkuSelectorAdapter
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.product_details.SkuSelectorFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.api.client.core.env.Brand
import com.obrario.sdk.product.model.Colour

class SkuSelectorPresenter(fragment: SkuSelectorFragment, connectivityStateFlow: ConnectivityStateFlow, val brand: Brand) : BasePresenter<SkuSelectorFragment>(fragment, connectivityStateFlow) {

    /**
     * Builds a new adapter on each call. The adapter's callback forwards the chosen SKU to
     * fragment.setSku, and the list is then scrolled so the item at position is visible.
     */
    fun prepareRecyclerView(recyclerView: RecyclerView, colour: Colour, position: Int) {
        val adapter = SkuSelectorAdapter(colour, position) { fragment.setSku(it) }
        recyclerView.adapter = adapter
        recyclerView.scrollToPosition(position)
    }

    /**
     * The brand is kept on the factory only so that create can pass it to each new presenter.
     */
    class Factory @Inject constructor(connectivityStateFlow: ConnectivityStateFlow, private val brand: Brand) : BasePresenter.Factory<SkuSelectorFragment, SkuSelectorPresenter>(connectivityStateFlow) {
        override fun create(fragment: SkuSelectorFragment) = SkuSelectorPresenter(fragment, connectivityStateFlow, brand)
    }

}
