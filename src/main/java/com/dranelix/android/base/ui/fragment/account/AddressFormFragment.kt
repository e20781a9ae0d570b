package com.dranelix.android.base.ui.fragment.account

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables
import com.dranelix.android.base.databinding.FragmentAddressFormBinding
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.presenter.account.AddressFormPresenter
import com.dranelix.android.base.utils.OnEditResultListener
import com.obrario.sdk.account.address.model.Address
import javax.inject.Inject

/**
 * The form that adds an address or edits one, in the address book, at checkout (shipping) or
 * for a card's billing address. The fields come from the country's address configuration; the
 * screen that opened the form (its target) hears of the saved address through
 * OnEditResultListener, with the address id and, for a new address, its country.
 */
class AddressFormFragment :
    BaseDialogFragment<AddressFormFragment, AddressFormPresenter, AddressFormPresenter.Factory>() {

    companion object {
        private const val AT_CHECKOUT = "AT_CHECKOUT"
        private const val ADDRESS = "ADDRESS"
        private const val HAS_DEFAULT_ADDRESS = "HAS_DEFAULT_ADDRESS"
        private const val IS_BILLING_ADDRESS = "IS_BILLING_ADDRESS"
        private const val IS_SHOW_COMPANY_FIELDS = "IS_SHOW_COMPANY_FIELDS"

        fun newInstance(
            atCheckout: Boolean = false,
            address: Address? = null,
            hasDefaultAddress: Boolean = false,
            isBillingAddress: Boolean = false,
            isShowCompanyFields: Boolean = false
        ): AddressFormFragment = AddressFormFragment().apply {
            arguments = Bundle().apply {
                putBoolean(AT_CHECKOUT, atCheckout)
                putSerializable(ADDRESS, address)
                putBoolean(HAS_DEFAULT_ADDRESS, hasDefaultAddress)
                putBoolean(IS_BILLING_ADDRESS, isBillingAddress)
                putBoolean(IS_SHOW_COMPANY_FIELDS, isShowCompanyFields)
            }
        }
    }

    @Inject
    lateinit var internalPresenterFactory: AddressFormPresenter.Factory

    @Inject
    lateinit var countryOldObservables: CountryOldObservables

    private var binding: FragmentAddressFormBinding? = null

    init {
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_address_form

    override fun getPresenterFactory(): AddressFormPresenter.Factory =
        internalPresenterFactory

    private val atCheckout get() = arguments?.getBoolean(AT_CHECKOUT) ?: false

    internal val address get() = arguments?.getSerializable(ADDRESS) as? Address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAddressFormBinding.bind(view).also { binding = it }
        // At checkout the address has to be in the country the order ships to; a billing address
        // or one in the address book may be anywhere.
        val allowDifferentCountry = !atCheckout || arguments?.getBoolean(IS_BILLING_ADDRESS) == true
        presenter.prepareRecyclerView(binding.addressFormRecyclerView, atCheckout, address != null, countryOldObservables, allowDifferentCountry)
        presenter.addressFieldsLiveData.observe(viewLifecycleOwner, Observer { resource ->
            when (resource?.status) {
                Resource.Status.LOADING -> showProgress()
                Resource.Status.SUCCESS -> {
                    hideProgress()
                    presenter.updateAdapter(address, resource.data.orEmpty())
                }
                Resource.Status.ERROR -> {
                    hideProgress()
                    presenter.updateAdapter(address, emptyList())
                }
                null -> Unit
            }
        })
        presenter.addressFieldsLiveData.loadData()
    }

    /** The form fills the screen; the dialog's window exists by onResume. */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun showProgress() {
        binding?.viewLoading?.root?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding?.viewLoading?.root?.visibility = View.GONE
    }

    /**
     * The address was saved: the form closes and its opener is told, with the address id (and
     * the country of a new address).
     */
    fun onSuccess(isUpdate: Boolean, addressId: String, postCode: String? = null) {
        val values = listOfNotNull(addressId, postCode).toTypedArray()
        dismiss()
        (targetFragment as? OnEditResultListener)?.let {
            if (isUpdate) it.onUpdateSuccess(*values) else it.onAddSuccess(*values)
        }
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        (targetFragment as? OnEditResultListener)?.onCancelled()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
