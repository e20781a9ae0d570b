/*
 * Shows the user's saved payment cards in a grid and lets them add, edit or remove cards, with
 * adding and editing offered only when the payment system setting is YPAYMENT. When the view is
 * created, the fragment sets up the adapter, the grid layout and the click handlers. It then
 * observes two view model streams: one delivers either the wallet or a bag transaction, and the
 * other reports card removals. The methods onLoading, onLoaded and onLoadingError switch the
 * screen between the card list, an error panel and the add button. The card form dialog reports
 * back through the OnEditResultListener callbacks, which reload the data and show a snackbar.
 */
package com.dranelix.android.base.ui.fragment.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction
import com.dranelix.android.base.ui.adapter.account.WalletAdapter
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.checkout.CardFormYPaymentFragment
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.view.WalletDecoration
import com.dranelix.android.base.ui.wallet.viewmodel.WalletViewModel
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.OnEditResultListener
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.persistence.settings.PaymentSystemAppSetting
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.wcs.wallet.model.Wallet
import com.obrario.wcs.wallet.model.WalletItem
import javax.inject.Inject

class WalletFragment : BaseViewModelFragment<WalletViewModel>(), OnEditResultListener {

    @Inject
    lateinit var paymentSystemAppSetting: PaymentSystemAppSetting

    /**
     * Filled only when the bag stream delivers a BagTransaction. Until then it is null, so the
     * card dialog receives null payment information.
     */
    private var bag: Bag? = null

    @BindView(R.id.view_error_button_bottom)
    lateinit var errorBottomButton: ActionButton

    @BindView(R.id.view_error_text_bottom)
    lateinit var errorBottomText: TextView

    @BindView(R.id.view_error_text_top)
    lateinit var errorTopText: TextView

    @BindView(R.id.payment_details_view_error)
    lateinit var errorView: View

    @BindView(R.id.payment_details_recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.payment_details_fab)
    lateinit var walletAddFab: FloatingActionButton

    companion object {
        fun newInstance() = WalletFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before anything reads paymentSystemAppSetting, because reading the
        // lateinit field earlier would throw.
        NapApplication.getComponent().inject(this)
        init(WalletViewModel::class.java)
    }

    override fun connectionError() {
        ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
    }

    override fun getLayoutId() = R.layout.fragment_wallet

    override fun hideToolbarShadowByDefault(): Boolean? = null

    override fun supportCollapsingToolbar() = false

    /**
     * The wallet observer passes true only when the sorted item list is not empty. With no cards,
     * the error panel shows the empty-wallet message. For YPAYMENT the panel offers an add-card
     * button, and for other systems it shows explanatory text instead.
     */
    override fun onLoaded(loaded: Boolean) {
        super.onLoaded(loaded)
        if (loaded) {
            recyclerView.visibility = View.VISIBLE
            errorView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            errorTopText.text = getString(R.string.account_wallet_empty_text_top)
            if (paymentSystemAppSetting.get() == PaymentSystem.YPAYMENT) {
                errorBottomButton.showAction(R.string.account_wallet_add_card_button)
                errorBottomButton.visibility = View.VISIBLE
                errorBottomText.visibility = View.GONE
            } else {
                errorBottomButton.visibility = View.GONE
                errorBottomText.text = getString(R.string.account_wallet_empty_text_bottom)
                errorBottomText.visibility = View.VISIBLE
            }
        }
        // onLoading hides the add button, so it has to be shown again here in both branches.
        setFabVisibility()
    }

    /**
     * Only the add button and the error panel are hidden here. The recycler view keeps whatever it
     * last showed, such as the placeholders set in onViewCreated.
     */
    override fun onLoading() {
        super.onLoading()
        walletAddFab.hide()
        errorView.visibility = View.GONE
    }

    override fun onLoadingError() {
        super.onLoadingError()
        errorTopText.text = getString(R.string.account_wallet_offline)
        errorBottomButton.visibility = View.GONE
        // When isConnectedLiveData is true, the generic message is shown. When it is false or has
        // no value yet, the connection-specific message is shown.
        errorBottomText.text = if (viewModel.isConnectedLiveData.value == true)
                getString(R.string.error_loading_data_bottom_generic)
            else
                getString(R.string.error_loading_data_bottom)
        errorBottomText.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        walletAddFab.hide()
        errorView.visibility = View.VISIBLE
    }

    override fun getTitle(): String? {
        return getString(R.string.account_wallet)
    }

    override fun getViewType() = ViewType.ACCOUNT_WALLET

    /**
     * Called by the card form dialog after it adds a card. Reloading makes the new card appear in
     * the list.
     */
    override fun onAddSuccess(vararg optionalValues: String) {
        viewModel.getData()
        view?.let {
            ApplicationUtils.showSnackbar(it, getString(R.string.account_card_created))
        }
    }

    override fun onCancelled() {
        //no-op
    }

    /**
     * Called by the card form dialog after it edits a card, and reloads so the list shows the
     * updated card.
     */
    override fun onUpdateSuccess(vararg optionalValues: String) {
        viewModel.getData()
        view?.let {
            ApplicationUtils.showSnackbar(it, getString(R.string.account_card_updated))
        }
    }

    override fun onUpdateError() {
        view?.let {
            ApplicationUtils.showSnackbar(it, getString(R.string.account_error))
        }
    }

    /**
     * Data is requested again on every resume, so coming back to this screen always refreshes the
     * wallet.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFabVisibility()

        val paymentSystem = paymentSystemAppSetting.get()

        // The lambda gives the adapter a way to start a removal. The adapter passes back the card
        // token, which goes to the view model.
        recyclerView.adapter = WalletAdapter(paymentSystem, { onRemoveCardClicked(it) })
        val numColumns = resources.getInteger(R.integer.wallet_columns)
        val context = requireContext()
        recyclerView.addItemDecoration(WalletDecoration(context, numColumns))

        val layoutManager = GridLayoutManager(context, numColumns)
        // With two or more columns, position 0 spans the whole row and every other item takes one
        // column. For example, with 3 columns the first item fills row one and the next items sit
        // three to a row. With one column every item already fills the row, so no lookup is set.
        if (numColumns > 1) {
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (position == 0) numColumns else 1
            })
        }
        recyclerView.layoutManager = layoutManager

        // Tapping a card opens the edit dialog only under YPAYMENT. If the adapter returns no
        // wallet item for the tapped position, nothing happens.
        if (paymentSystem == PaymentSystem.YPAYMENT) {
            RecyclerItemClick.add(recyclerView)
                .setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
                    override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View) {
                        (this@WalletFragment.recyclerView.adapter as? WalletAdapter)?.getWalletItem(position)?.let {
                            onEditCardClicked(it)
                        }
                    }
                })
        }
        (recyclerView.adapter as? WalletAdapter)?.updateItems(viewModel.placeHolders)

        // One mediator carries two kinds of success data. A Wallet refreshes the list, and a
        // BagTransaction only stores the bag for the card dialog. Loading and error states drive
        // the shared loading views.
        viewModel.walletBagMediator.observe(viewLifecycleOwner, Observer { resource ->
            when (resource?.status) {
                Resource.Status.LOADING -> onLoading()
                Resource.Status.SUCCESS -> {
                    when (resource.data) {
                        is Wallet -> {
                            // Sorting by descending on a Boolean puts primary cards (true) before
                            // the others (false), so the primary card lands at position 0, the
                            // full-width cell.
                            val items = (resource.data as Wallet).items.sortedByDescending { it.primary }
                            (recyclerView.adapter as? WalletAdapter)?.updateItems(items)
                            onLoaded(items.isNotNullOrEmpty())
                        }
                        is BagTransaction -> {
                            bag = (resource.data as BagTransaction).bag
                        }
                    }
                }
                Resource.Status.ERROR -> onLoadingError()
            }
        })
        // On success, the token in resource.data is removed from the adapter, falling back to an
        // empty string, and the wallet is then reloaded from the server. On error, the adapter's
        // updateItem gets the first error message, or an empty string if there is none.
        viewModel.removeCardFromWallet.observe(viewLifecycleOwner, Observer { resource ->
            when (resource?.status) {
                Resource.Status.LOADING -> onLoading()
                Resource.Status.SUCCESS -> {
                    (recyclerView.adapter as? WalletAdapter)?.removeItem(resource.data ?: "")
                    setFabVisibility()
                    view.let {
                        ApplicationUtils.showSnackbar(
                            it,
                            getString(R.string.account_card_removed)
                        )
                    }
                    viewModel.getData()
                }
                Resource.Status.ERROR -> {
                    (recyclerView.adapter as? WalletAdapter)?.updateItem(
                        resource.errors?.firstOrNull()?.message
                            ?: ""
                    )
                    setFabVisibility()
                    view.let {
                        ApplicationUtils.showSnackbar(
                            it,
                            getString(R.string.account_card_error)
                        )
                    }
                }
            }
        })

        // The floating button and the error panel's button both lead to the same add flow.
        walletAddFab.setOnClickListener {
            onWalletAddClick()
        }

        errorBottomButton.setOnClickListener {
            onWalletAddClick()
        }
    }

    private fun onWalletAddClick() {
        if (paymentSystemAppSetting.get() == PaymentSystem.YPAYMENT) {
            // Passes the first payment information entry whose method is CREDIT_CARD. This is null
            // when no bag has arrived or when no entry matches.
            val dialogFragment = CardFormYPaymentFragment.newInstance(bag?.paymentInformation?.firstOrNull { it.paymentMethod == PaymentMethod.CREDIT_CARD })
            // Sets this fragment, which implements OnEditResultListener, as the dialog's target
            // fragment.
            dialogFragment.setTargetFragment(this@WalletFragment, 0)
            dialogFragment.show(requireFragmentManager(), "ADD_CARD_TAG")
        }
    }

    /**
     * The add button is shown only for YPAYMENT. This keeps it in line with onWalletAddClick,
     * which does nothing for other systems.
     */
    private fun setFabVisibility() {
        if (paymentSystemAppSetting.get() == PaymentSystem.YPAYMENT) {
            walletAddFab.show()
        } else {
            walletAddFab.hide()
        }
    }

    /**
     * The result comes back asynchronously through the removeCardFromWallet observer set up in
     * onViewCreated.
     */
    private fun onRemoveCardClicked(cardToken: String) {
        viewModel.removeCardFromWallet(cardToken)
    }

    /**
     * Works like the add flow, but also passes the selected wallet item so the dialog opens for
     * that card.
     */
    private fun onEditCardClicked(walletItem: WalletItem) {
        if (paymentSystemAppSetting.get() == PaymentSystem.YPAYMENT) {
            val dialogFragment = CardFormYPaymentFragment.newInstance(bag?.paymentInformation?.firstOrNull { it.paymentMethod == PaymentMethod.CREDIT_CARD }, walletItem)
            dialogFragment.setTargetFragment(this@WalletFragment, 0)
            dialogFragment.show(requireFragmentManager(), "ADD_CARD_TAG")
        }
    }

}
