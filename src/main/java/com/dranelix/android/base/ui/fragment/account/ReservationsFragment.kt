/*
 * Shows the account's reservations in a list, with an add-to-bag action for each one. On resume
 * the fragment asks the view model for reservations, and the view model's reservations live data
 * then drives the three state methods. Each state method makes one of the list, the loading view
 * or the error view visible and hides the other two. The adapter gets the reservation list along
 * with the second value of the result pair. Its add-to-bag callback goes back to the view model,
 * whose add-to-bag live data tells the adapter the transaction finished and shows a snackbar.
 */
package com.dranelix.android.base.ui.fragment.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction
import com.dranelix.android.base.ui.adapter.account.ReservationsAdapter
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.account.ReservationsViewModel
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.ui.view.ActionButton

class ReservationsFragment : BaseViewModelFragment<ReservationsViewModel>() {

    override fun getViewType(): ViewType = ViewType.ACCOUNT_RESERVATIONS

    @BindView(R.id.loading_view)
    lateinit var loadingView: View

    @BindView(R.id.error_view)
    lateinit var errorView: View

    @BindView(R.id.view_error_text_top)
    lateinit var errorTextTop: TextView

    @BindView(R.id.view_error_text_bottom)
    lateinit var errorTextBottom: TextView

    @BindView(R.id.view_error_button_bottom)
    lateinit var errorButtonBottom: ActionButton

    @BindView(R.id.reservations_recycler_view)
    lateinit var recyclerView: RecyclerView

    override fun getLayoutId() = R.layout.fragment_reservations

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, which comes before onViewCreated and onResume, and both of those use
        // viewModel.
        NapApplication.getComponent().inject(this)
        init(ReservationsViewModel::class.java)
    }

    companion object {

        const val RESERVATIONS_FRAGMENT_TAG = "RESERVATIONS_FRAGMENT_TAG"

        fun newInstance(): ReservationsFragment {
            return ReservationsFragment()
        }

    }

    override fun getTitle(): String? = getString(R.string.reservations)

    /**
     * Here isValidData is false only when the reservation list is empty. The error view then
     * doubles as an empty state, with no retry button and a country-availability note.
     */
    override fun onLoaded(isValidData: Boolean) {
        super.onLoaded(isValidData)
        if (isValidData) {
            recyclerView.visibility = View.VISIBLE
            errorView.visibility = View.GONE
            loadingView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            loadingView.visibility = View.GONE

            errorTextTop.text = getString(R.string.reservations_empty)

            errorButtonBottom.visibility = View.GONE
            errorTextBottom.visibility = View.VISIBLE
            errorTextBottom.text = getString(R.string.order_not_available_country)
        }
    }

    override fun onLoading() {
        super.onLoading()

        recyclerView.visibility = View.GONE
        errorView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
    }

    /**
     * Unlike the empty state, a failed load hides the bottom text and offers a retry button
     * instead.
     */
    override fun onLoadingError() {
        super.onLoadingError()
        recyclerView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        loadingView.visibility = View.GONE

        errorTextTop.text = getString(R.string.reservations_error)
        errorTextBottom.visibility = View.GONE
        errorButtonBottom.visibility = View.VISIBLE
        errorButtonBottom.showAction(R.string.try_again)
        // Setting the listener on each error replaces the previous one, so a retry triggers one
        // fetch, not several.
        errorButtonBottom.setOnClickListener {
            viewModel.getReservationsTransaction()
        }
    }

    override fun supportCollapsingToolbar(): Boolean {
        return false
    }

    override fun hideToolbarShadowByDefault() = false

    override fun onResume() {
        // Fetching on every resume reloads the list whenever the screen comes back, for example
        // after leaving the bag.
        viewModel.getReservationsTransaction()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter hands back a part number and reservation id, and the result of the add
        // arrives later through addToBagLiveData.
        recyclerView.adapter = ReservationsAdapter { partNumber, reservationId ->
            viewModel.addBagTransaction(partNumber, reservationId)
        }

        //Observe on the reservations observable from the viewModel
        viewModel.reservationsMediatorLiveData.observe(viewLifecycleOwner, Observer {
            // A null result or any other status leaves the screen unchanged.
            when (it?.status) {
                Resource.Status.LOADING -> onLoading()
                Resource.Status.ERROR -> onLoadingError()
                Resource.Status.SUCCESS -> {
                    // A missing data pair, first value or reservation list all become an empty
                    // list. For example, SUCCESS with null data shows the empty state and gives
                    // the adapter an empty list.
                    val products = it.data?.first?.reservations.orEmpty()
                    onLoaded(products.isNotEmpty())

                    (recyclerView.adapter as ReservationsAdapter).setData(products, it.data?.second)

                }
            }
        })

        //Observe on the addItemToBagTransaction observable from the viewModel
        viewModel.addToBagLiveData.observe(viewLifecycleOwner, Observer {
            // A null value or a LOADING status leaves the adapter and the screen as they are.
            when (it?.status) {
                Resource.Status.ERROR -> {
                    (recyclerView.adapter as ReservationsAdapter).onAddItemToBagTransactionCompleted()

                    // The snackbar needs the fragment's view, so it is skipped when view is null.
                    this@ReservationsFragment.view?.let { view ->
                        if (it.errors?.firstOrNull()?.message.isNotNullOrEmpty()) {
                            ApplicationUtils.showSnackbar(view, it.errors?.first()?.message.orEmpty())
                        } else {
                            ApplicationUtils.showSnackbar(view, R.string.added_to_bag_fail)
                        }
                    }
                }
                Resource.Status.SUCCESS -> {
                    (recyclerView.adapter as ReservationsAdapter).onAddItemToBagTransactionCompleted((it.data?.data as? BagTransaction)?.bag)

                    this@ReservationsFragment.view?.let { view ->
                        ApplicationUtils.showSnackbar(view, R.string.added_to_bag)
                    }
                }
            }
        })
    }
}
