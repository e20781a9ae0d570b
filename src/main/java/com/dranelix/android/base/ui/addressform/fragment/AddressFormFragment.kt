package com.dranelix.android.base.ui.addressform.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.dranelix.android.base.utils.OnEditResultListener
import com.dranelix.android.base.ui.fragment.account.AddressFormFragment as AccountAddressFormFragment

/**
 * The address form as the checkout landing screen opens it: it shows the account address form
 * and hands the saved address's id back as a fragment result ("ADDRESS_ID") under the request
 * key it was given, on the activity's fragment manager. It has no window of its own; it stays
 * added only while the form is open. The account form has no address lookup, so lookupEnabled
 * changes nothing.
 */
class AddressFormFragment : DialogFragment(), OnEditResultListener {

    companion object {
        private const val LOOKUP_ENABLED = "LOOKUP_ENABLED"
        private const val HAS_DEFAULT_ADDRESS = "HAS_DEFAULT_ADDRESS"
        private const val ALLOW_COUNTRY_SELECTION = "ALLOW_COUNTRY_SELECTION"
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val FORM_TAG = "ADDRESS_FORM_TAG"

        fun newInstance(
            lookupEnabled: Boolean,
            hasDefaultAddress: Boolean,
            allowCountrySelection: Boolean,
            requestKeyOverride: String
        ): AddressFormFragment = AddressFormFragment().apply {
            arguments = bundleOf(
                LOOKUP_ENABLED to lookupEnabled,
                HAS_DEFAULT_ADDRESS to hasDefaultAddress,
                ALLOW_COUNTRY_SELECTION to allowCountrySelection,
                REQUEST_KEY to requestKeyOverride
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        showsDialog = false
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val args = requireArguments()
            // A form that may not change the country is the checkout one (shipping country);
            // one that may is opened as a billing address.
            val allowCountrySelection = args.getBoolean(ALLOW_COUNTRY_SELECTION)
            val form = AccountAddressFormFragment.newInstance(
                atCheckout = true,
                hasDefaultAddress = args.getBoolean(HAS_DEFAULT_ADDRESS),
                isBillingAddress = allowCountrySelection
            )
            form.setTargetFragment(this, 0)
            form.show(parentFragmentManager, FORM_TAG)
        }
    }

    override fun onAddSuccess(vararg optionalValues: String) = onSaved(optionalValues.firstOrNull())

    override fun onUpdateSuccess(vararg optionalValues: String) = onSaved(optionalValues.firstOrNull())

    override fun onUpdateError() = Unit

    override fun onCancelled() = dismissAllowingStateLoss()

    private fun onSaved(addressId: String?) {
        requireActivity().supportFragmentManager.setFragmentResult(
            requireArguments().getString(REQUEST_KEY).orEmpty(),
            bundleOf("ADDRESS_ID" to addressId)
        )
        dismissAllowingStateLoss()
    }
}
