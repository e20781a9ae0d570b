/*
 * Lets the user pick the currency for approximate prices, or turn them off. onCreate injects the
 * factory and builds the view model from it. onViewCreated then observes three streams. state
 * decides whether progress, error or the list is visible, and rebuilds the list with an off entry
 * at the front. Connectivity retries a load that failed. currencyChanged shows a toast and hands
 * an empty result back to SettingsActivity. Tapping a row passes that row's currency to the view
 * model, which saves it.
 */
package com.dranelix.android.base.ui.approxprice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.base.ui.adapter.approx_price.ApproxPriceAdapter
import com.dranelix.android.base.ui.approxprice.viewmodel.ApproxPriceViewModel
import com.dranelix.android.base.ui.approxprice.viewmodel.ApproxPriceViewModelFactory
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.api.client.country.pojo.ExchangeCurrency
import javax.inject.Inject

/**
 * The settings screen that chooses the currency approximate prices are shown in, or turns them
 * off (the first entry). A choice is saved and the screen returns to its caller.
 */
class ApproxPriceFragment : AbstractBaseFragment() {

    companion object {
        fun newInstance() = ApproxPriceFragment()
    }

    @Inject
    lateinit var approxPriceViewModelFactory: ApproxPriceViewModelFactory

    private lateinit var viewModel: ApproxPriceViewModel

    override fun getViewType() = ViewType.APPROX_PRICE_CHANGE

    override fun getTitle(): String = getString(R.string.account_approx_price_toggle)

    override fun supportCollapsingToolbar() = false

    override fun hideToolbarShadowByDefault(): Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the next line reads the factory.
        NapApplication.getComponent().inject(this)
        // Scoped to this fragment, so the view model and the state it holds outlive a view being
        // recreated.
        viewModel = ViewModelProvider(this, approxPriceViewModelFactory)[ApproxPriceViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_approx_price, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout lacks any of these three ids.
        val recyclerView = view.requireViewById<RecyclerView>(R.id.approx_price_recycler_view)
        val progress = view.requireViewById<ProgressBar>(R.id.approx_price_progress)
        val error = view.requireViewById<TextView>(R.id.approx_price_error)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is read at tap time, so a tap before the first Loaded state does nothing.
        // Position 0 is the off entry.
        RecyclerItemClick.add(recyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
                (recyclerView.adapter as? ApproxPriceAdapter)?.let { viewModel.onCurrencySelected(it.getCurrency(position)) }
            }
        })

        viewModel.state.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state is ApproxPriceViewModel.State.Loading) View.VISIBLE else View.GONE
            // Exactly one of progress, error and list is shown for each of the three states.
            error.visibility = if (state is ApproxPriceViewModel.State.Error) View.VISIBLE else View.GONE
            recyclerView.visibility = if (state is ApproxPriceViewModel.State.Loaded) View.VISIBLE else View.GONE
            if (state is ApproxPriceViewModel.State.Loaded) {
                // A new adapter is built on every Loaded state. When the view model reports no
                // selected currency, the off label is passed instead, so the off entry is marked
                // while approximate prices are off.
                recyclerView.adapter = ApproxPriceAdapter(withOffEntry(state.currencies),
                        viewModel.selectedCurrencyName ?: getString(R.string.account_approx_price_off))
            }
        }
        // A lost connection that comes back retries a failed load.
        viewModel.networkLiveData.observe(viewLifecycleOwner) { connected ->
            if (connected == true && viewModel.state.value is ApproxPriceViewModel.State.Error) viewModel.loadCurrencies()
        }
        // Only a true value acts. It leads to the toast and a return to the caller through
        // SettingsActivity.
        viewModel.currencyChanged.observe(viewLifecycleOwner) { changed ->
            if (changed == true) {
                ViewUtils.showToast(activity, R.string.change_approx_currency_success, Toast.LENGTH_SHORT)
                (activity as? SettingsActivity)?.onReturnResult(Intent())
            }
        }
        // Loads only when the view model holds no state yet. After the view is recreated, the
        // observer above shows the state already held, whether Loaded or Error.
        if (viewModel.state.value == null) viewModel.loadCurrencies()
    }

    /** The off entry always comes first, whatever the currencies' names. */
    private fun withOffEntry(currencies: List<ExchangeCurrency>): List<ExchangeCurrency> =
            listOf(ExchangeCurrency(ApproxPriceViewModel.APPROX_CURRENCY_OFF, getString(R.string.account_approx_price_off))) + currencies
}
