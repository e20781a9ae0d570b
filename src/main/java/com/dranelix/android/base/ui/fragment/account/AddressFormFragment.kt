package com.dranelix.android.base.ui.fragment.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables
import com.dranelix.android.base.ui.presenter.account.AddressFormPresenter
import com.dranelix.android.base.utils.OnAddBillingAddressListener
import com.dranelix.android.base.utils.OnEditResultListener
import com.obrario.sdk.account.address.model.Address
import javax.inject.Inject

/**
 * The address form (add or edit), shown as a dialog. The presenter builds the form rows in the
 * list; the result goes to the target fragment, or to the activity's fragment results under the
 * request key when one was given.
 */
class AddressFormFragment : DialogFragment() {

    companion object {
        private const val AT_CHECKOUT = "AT_CHECKOUT"
        private const val ADDRESS = "ADDRESS"
        private const val ALLOW_DIFFERENT_COUNTRY = "ALLOW_DIFFERENT_COUNTRY"
        private const val REQUEST_KEY = "REQUEST_KEY"
        const val ADDRESS_ID = "ADDRESS_ID"

        fun newInstance(isBillingAddress: Boolean = false, address: Address? = null, isShowCompanyFields: Boolean = false) =
            AddressFormFragment().apply {
                arguments = bundleOf(AT_CHECKOUT to isBillingAddress, ADDRESS to address, ALLOW_DIFFERENT_COUNTRY to true)
            }

        fun newInstance(lookupEnabled: Boolean, hasDefaultAddress: Boolean, allowCountrySelection: Boolean, requestKeyOverride: String) =
            AddressFormFragment().apply {
                arguments = bundleOf(AT_CHECKOUT to true, ALLOW_DIFFERENT_COUNTRY to allowCountrySelection, REQUEST_KEY to requestKeyOverride)
            }
    }

    @Inject
    lateinit var internalPresenterFactory: AddressFormPresenter.Factory

    @Inject
    lateinit var countryOldObservables: CountryOldObservables

    @Inject
    lateinit var appTracker: TrackerFacade

    lateinit var presenter: AddressFormPresenter

    private val address: Address?
        get() = arguments?.getSerializable(ADDRESS) as? Address

    override fun onAttach(context: Context) {
        super.onAttach(context)
        NapApplication.getComponent().inject(this)
        presenter = internalPresenterFactory.create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        presenter.prepareRecyclerView(view as RecyclerView, args.getBoolean(AT_CHECKOUT), address != null,
            countryOldObservables, args.getBoolean(ALLOW_DIFFERENT_COUNTRY))
        presenter.addressFieldsLiveData.observe(viewLifecycleOwner) { resource ->
            resource?.data?.let { presenter.updateAdapter(address, it) }
        }
        presenter.addressFieldsLiveData.loadData()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Called by the presenter once the address is saved: the dialog closes and the caller gets the
     * address id.
     */
    fun onSuccess(isUpdate: Boolean, addressId: String, postCode: String? = null) {
        dismiss()
        val requestKey = arguments?.getString(REQUEST_KEY)
        @Suppress("DEPRECATION")
        val target = targetFragment
        when {
            requestKey != null -> activity?.supportFragmentManager?.setFragmentResult(requestKey, bundleOf(ADDRESS_ID to addressId))
            target is OnAddBillingAddressListener -> target.onAddBillingAddressSuccess(addressId)
            target is OnEditResultListener && isUpdate -> target.onUpdateSuccess(addressId)
            target is OnEditResultListener -> target.onAddSuccess(addressId)
        }
    }
}
