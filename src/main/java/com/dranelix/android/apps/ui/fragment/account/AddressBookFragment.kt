/*
 * Displays a list of saved addresses and switches between a loading indicator, the list, and one
 * shared empty/error panel as the presenter reports load state through onLoading, onLoaded and
 * onLoadingError. The presenter comes from an injected factory and fills the RecyclerView once the
 * view exists. Adding or editing an address opens AddressEditDialogFragment, with this fragment
 * set as its target. Results arrive through the OnEditResultListener callbacks. On a successful
 * add or update, the presenter reloads the addresses and a snackbar confirms the change.
 */
package com.dranelix.android.apps.ui.fragment.account

import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.fragment.base.BaseFragment
import com.dranelix.android.apps.ui.presenter.account.AddressBookPresenter
import com.dranelix.android.apps.ui.view.BrandButton
import com.dranelix.android.apps.utils.AnalyticsUtilsNew
import com.dranelix.android.apps.utils.ApplicationUtils
import com.dranelix.android.apps.utils.OnEditResultListener
import com.dranelix.android.apps.utils.ViewType
import com.dranelix.android.apps.utils.ViewUtils
import com.obrario.sdk.account.address.model.Address

import javax.inject.Inject

class AddressBookFragment : BaseFragment<AddressBookFragment, AddressBookPresenter, AddressBookPresenter.Factory>(), OnEditResultListener {

    /**
     * Set by inject() in onCreate; getPresenterFactory reads this lateinit field, so calling it
     * before injection throws.
     */
    @Inject lateinit var internalPresenterFactory: AddressBookPresenter.Factory

    @BindView(R.id.view_loading) lateinit var progressBar: View
    /**
     * One panel serves both the empty-list state and the load-error state; onLoaded and
     * onLoadingError rewrite its texts and button visibility.
     */
    @BindView(R.id.view_error) lateinit var emptyView: View
    /**
     * These three ids come from com.dranelix.R, not the app's own R.
     */
    @BindView(com.dranelix.R.id.view_error_text_top) lateinit var errorTopText: TextView
    @BindView(com.dranelix.R.id.view_error_text_bottom) lateinit var errorBottomText: TextView
    @BindView(com.dranelix.R.id.view_error_button_bottom) lateinit var errorBottomButton: BrandButton
    @BindView(R.id.address_book_recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.address_book_fab) lateinit var addressAddFab: FloatingActionButton
    @BindView(R.id.address_book_recycler_view_wrapper) lateinit var recyclerViewWrapper: View

    override fun getPresenterFactory() = internalPresenterFactory

    override fun getLayoutId() = R.layout.fragment_address_book

    override fun getViewType() = ViewType.ACCOUNT_ADDRESS_BOOK

    override fun getTitle() = getString(R.string.account_address_book)

    override fun hideToolbarShadowByDefault(): Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before init() so the factory field is already assigned when init() runs.
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than in onCreate because the bound RecyclerView exists only after the
        // view is created.
        presenter.prepareRecyclerView(recyclerView)
        // The error panel's button acts as the add-address button in the empty state; @OnClick
        // routes it to onAddressAddClick.
        errorBottomButton.buttonText.text = getString(R.string.account_address_book_add_address_button)
        errorBottomText.text = getString(R.string.error_loading_data_bottom)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtilsNew.trackScreen(activity, this)
    }

    /**
     * The FAB and the empty-state button share this handler; when offline, only a toast is shown
     * and no dialog opens.
     */
    @OnClick(R.id.error_view_bottom_generic_button, R.id.address_book_fab)
    fun onAddressAddClick() {
        if (presenter.isConnected) {
            val fragmentManager = activity?.supportFragmentManager
            val transaction = fragmentManager?.beginTransaction()
            val addressEditDialogFragment = AddressEditDialogFragment.newInstance()
            val bundle = Bundle()
            // Add mode puts only SECTION, while editAddress also puts the address under ADDRESS
            // and shows the dialog under a different tag.
            bundle.putInt(AddressEditDialogFragment.SECTION, 0)
            addressEditDialogFragment.arguments = bundle
            // Targets this fragment, which implements OnEditResultListener, so dialog results can
            // reach the callbacks below.
            addressEditDialogFragment.setTargetFragment(this, 0)
            addressEditDialogFragment.show(transaction, AddressEditDialogFragment.ADDRESS_ADD_DIALOG_FRAGMENT_TAG)
            AnalyticsUtilsNew.trackEvent(context, "Add_new_address", "my account - address book", "address", "add new")
        } else {
            connectionError()
        }
    }

    fun showToolbarProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    /**
     * A null address does nothing; unlike adding, this path has no connectivity check and no
     * analytics event.
     */
    fun editAddress(address: Address?) {
        if (address != null) {
            val fragmentManager = activity?.supportFragmentManager
            val transaction = fragmentManager?.beginTransaction()
            val addressEditDialogFragment = AddressEditDialogFragment.newInstance()
            val bundle = Bundle()
            bundle.putInt(AddressEditDialogFragment.SECTION, 0)
            bundle.putSerializable(AddressEditDialogFragment.ADDRESS, address)
            addressEditDialogFragment.arguments = bundle
            addressEditDialogFragment.setTargetFragment(this, 0)
            addressEditDialogFragment.show(transaction, AddressEditDialogFragment.ADDRESS_EDIT_DIALOG_FRAGMENT_TAG)
        }
    }

    override fun onLoading() {
        super.onLoading()

        recyclerViewWrapper.visibility = View.GONE
        emptyView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Example: with hasItems false, the panel shows the no-addresses text and the add button,
     * hides the bottom text, and the list is hidden. With hasItems true, only visibilities change
     * and the panel texts stay as they were.
     */
    override fun onLoaded(hasItems: Boolean) {
        super.onLoaded(hasItems)

        if (!hasItems) {
            errorTopText.text = getString(R.string.account_address_book_no_addresses_text_top)
            // Needed because onLoadingError hides this button, and a later empty result must bring
            // it back.
            errorBottomButton.visibility = View.VISIBLE
            errorBottomText.visibility = View.GONE
        }
        recyclerViewWrapper.visibility = if (hasItems) View.VISIBLE else View.GONE
        emptyView.visibility = if (hasItems) View.GONE else View.VISIBLE
        progressBar.visibility = View.GONE
    }

    /**
     * The add button is hidden here. The bottom text depends on presenter.isConnected: generic
     * text when online, the connection hint when offline.
     */
    override fun onLoadingError() {
        super.onLoadingError()
        errorTopText.text = getString(R.string.account_address_book_offline)
        errorBottomButton.visibility = View.GONE
        if (presenter.isConnected) {
            errorBottomText.text = getString(R.string.error_loading_data_bottom_generic)
        } else {
            errorBottomText.text = getString(R.string.error_loading_data_bottom)
        }
        errorBottomText.visibility = View.VISIBLE
        recyclerViewWrapper.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }


    /**
     * Reloads the list from the presenter, then confirms the change. view!! requires the
     * fragment's view to still exist when the dialog reports back.
     */
    override fun onAddSuccess(vararg optionalValues: String) {
        presenter.getAddresses()
        ApplicationUtils.showSnackbar(view!!, getString(R.string.account_address_created))
    }

    override fun onUpdateSuccess(vararg optionalValues: String) {
        presenter.getAddresses()
        ApplicationUtils.showSnackbar(view!!, getString(R.string.account_address_updated))
    }

    /**
     * No reload on error; the list stays as it was.
     */
    override fun onUpdateError() {
        ApplicationUtils.showSnackbar(view!!, getString(R.string.account_error))
    }

    /**
     * Also called directly by onAddressAddClick when offline.
     */
    override fun connectionError() {
        ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
    }

    companion object {
        val ADDRESS_BOOK_FRAGMENT_TAG = "ADDRESS_BOOK_FRAGMENT_TAG"
        fun newInstance(): AddressBookFragment {
            return AddressBookFragment()
        }
    }
}
