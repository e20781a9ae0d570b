/*
 * Shows the user's saved addresses in a list with an add button, switching among the list,
 * loading, empty and error views as the presenter reports load state through the onLoading,
 * onLoaded and onLoadingError callbacks. Adding or editing opens AddressFormFragment as a dialog
 * whose target is this fragment, and its results return through the OnEditResultListener methods,
 * which refetch addresses and show a snackbar. Injection in onCreate must come before the
 * presenter factory is read. While resumed, the fragment registers itself as the activity's
 * back-press interceptor, which only logs an analytics event.
 */
package com.dranelix.android.base.ui.fragment.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.adapter.account.AddressBookAdapter
import com.dranelix.android.base.ui.fragment.base.BaseFragment
import com.dranelix.android.base.ui.presenter.account.AddressBookPresenter
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.OnEditResultListener
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.ui.view.ActionButton
import com.obrario.sdk.account.address.model.Address
import javax.inject.Inject

class AddressBookFragment : BaseFragment<AddressBookFragment, AddressBookPresenter, AddressBookPresenter.Factory>(),
    OnEditResultListener, OnBackPressInterceptListener {

    @BindView(R.id.address_book_recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.view_error) lateinit var emptyView: View
    @BindView(R.id.view_loading) lateinit var progressBar: View
    @BindView(R.id.address_book_fab) lateinit var fab: View
    @BindView(R.id.view_error_text_top) lateinit var errorTopText: TextView
    @BindView(R.id.view_error_text_bottom) lateinit var errorBottomText: TextView
    @BindView(R.id.view_error_button_bottom) lateinit var errorBottomButton: ActionButton

    /**
     * Lateinit, filled by the injection in onCreate; getPresenterFactory throws if it is called
     * before then.
     */
    @Inject lateinit var internalPresenterFactory: AddressBookPresenter.Factory
    override fun getPresenterFactory() = internalPresenterFactory

    /**
     * Casts whatever adapter the RecyclerView holds at each read, so reading this before an
     * AddressBookAdapter is set throws.
     */
    val adapter: AddressBookAdapter
        get() = recyclerView.adapter as AddressBookAdapter

    companion object {

        fun newInstance() = AddressBookFragment()
    }

    override fun getLayoutId() = R.layout.fragment_address_book

    override fun getTitle(): String? = getString(R.string.account_address_book)

    override fun getViewType() = ViewType.ACCOUNT_ADDRESS_BOOK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before init() so that injected fields are ready for it.
        NapApplication.getComponent().inject(this)

        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter sets up the list here, after the bound views exist.
        presenter.prepareRecyclerView(recyclerView)
        errorBottomButton.showAction(R.string.account_address_book_add_address_button)
        errorBottomText.text = getString(R.string.error_loading_data_bottom)

        // The empty-state button and the FAB share one path, so the connection check applies to
        // both.
        errorBottomButton.setOnClickListener { onAddressAddClick() }
        fab.setOnClickListener { onAddressAddClick() }
    }

    override fun hideToolbarShadowByDefault(): Boolean? = null
    override fun supportCollapsingToolbar() = false

    /**
     * Offline, no form opens and only a short toast is shown.
     */
    private fun onAddressAddClick() {
        if (presenter.isConnected()) {
            val fragment = AddressFormFragment.newInstance(false)
            // Targeting this fragment lets the form report back through onAddSuccess,
            // onUpdateSuccess or onUpdateError below.
            fragment.setTargetFragment(this, 0)
            fragment.show(parentFragmentManager, "")

            AnalyticsNewUtils.trackEvent(context, "add_new_address", "my account",
                "address book", "add new address")
        } else {
            connectionError()
        }
    }

    override fun connectionError() {
        ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
    }

    /**
     * A null address is ignored without any message.
     */
    fun editAddress(address: Address?) {
        if (address != null) {
            val fragment = AddressFormFragment.newInstance(false, address)
            fragment.setTargetFragment(this, 0)
            fragment.show(parentFragmentManager, "")
        }
    }

    fun showToolbarProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    /**
     * A cancelled form changed nothing, so no refetch is needed.
     */
    override fun onCancelled() {
    }

    /**
     * Reloads from the presenter so the new entry appears; the snackbar is skipped when the
     * fragment no longer has a view.
     */
    override fun onAddSuccess(vararg optionalValues: String) {
        presenter.getAddresses()

        view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.account_address_created)) }
    }

    override fun onUpdateSuccess(vararg optionalValues: String) {
        presenter.getAddresses()

        view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.account_address_updated)) }
    }

    override fun onUpdateError() {
        view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.account_error)) }
    }

    override fun onLoading() {
        super.onLoading()
        recyclerView.visibility = View.GONE
        fab.visibility = View.GONE
        emptyView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    /**
     * With isOffline true, the list and FAB show and the empty view hides; with false, the empty
     * view shows the no-addresses text and add button, and the list and FAB hide. In both cases
     * the progress bar hides.
     */
    override fun onLoaded(isOffline: Boolean) {
        super.onLoaded(isOffline)

        if (!isOffline) {
            errorTopText.text = getString(R.string.account_address_book_no_addresses_text_top)
            errorBottomButton.visibility = View.VISIBLE
            errorBottomText.visibility = View.GONE
        }

        recyclerView.visibility = if (isOffline) View.VISIBLE else View.GONE
        fab.visibility = if (isOffline) View.VISIBLE else View.GONE
        emptyView.visibility = if (isOffline) View.GONE else View.VISIBLE
        progressBar.visibility = View.GONE
    }

    /**
     * The error view reuses the add button's slot, so the button is hidden and the bottom text is
     * shown instead.
     */
    override fun onLoadingError() {
        super.onLoadingError()
        errorTopText.text = getString(R.string.account_address_book_offline)
        errorBottomButton.visibility = View.GONE
        // When connected, the generic load-error text is shown; otherwise the check-connection
        // text is shown.
        errorBottomText.text = if (presenter.isConnected()) getString(R.string.error_loading_data_bottom_generic) else getString(R.string.error_loading_data_bottom)
        errorBottomText.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        fab.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    /**
     * Only logs the back event and returns false.
     */
    override fun onBackPressIntercept(): Boolean {
        AnalyticsNewUtils.trackEvent(context, "back_from_address_book", "my account",
            "address book", "back")
        return false
    }

    override fun onResume() {
        super.onResume()

        AnalyticsNewUtils.trackScreen(activity, this)

        val activity: BaseActionBarActivity? = activity as? BaseActionBarActivity
        // isActive is called on a nullable receiver; the null check also lets Kotlin smart-cast
        // activity for the call.
        if (activity.isActive() && activity != null) {
            activity.setOnBackPressIntercept(this)
        }
    }

    /**
     * Pairs with the registration in onResume so the activity stops calling into this fragment
     * once it is paused.
     */
    override fun onPause() {
        super.onPause()
        val activity = activity as? BaseActionBarActivity
        activity?.clearOnBackPressIntercept(this)
    }
}
