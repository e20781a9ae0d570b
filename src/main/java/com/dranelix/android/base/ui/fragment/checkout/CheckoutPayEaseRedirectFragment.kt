/*
 * Shows a dialog list of PayEase destinations built from its arguments and reports the tapped one
 * back. newInstance packs the card redirect URL and the bank list into the arguments. onCreateView
 * reads them back and gives them to OptionsAdapter. Each of the adapter's rows calls choose with a
 * URL, which forwards it to the target fragment and closes the dialog.
 */
package com.dranelix.android.base.ui.fragment.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentPayeaseRedirectBinding
import com.dranelix.android.base.ui.viewtag.checkout.PayEaseRedirectUrlOptionViewHolder
import com.dranelix.android.base.utils.OnPayEaseRedirectUrlListener
import com.obrario.sdk.bag.model.PayEaseBankRedirectUrl

/**
 * Lets the customer choose where a PayEase payment goes on: one of the banks, or the card page
 * ([REDIRECT_URL]). The chosen page goes to the target fragment's [OnPayEaseRedirectUrlListener].
 */
class CheckoutPayEaseRedirectFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPayeaseRedirectBinding.inflate(inflater, container, false)
        val redirectUrl = requireArguments().getString(REDIRECT_URL).orEmpty()
        // A missing or wrongly typed bank entry becomes an empty list, which leaves only the card
        // row.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val banks = requireArguments().getSerializable(BANK_REDIRECT_URLS) as? ArrayList<PayEaseBankRedirectUrl> ?: arrayListOf()
        binding.payeaseRedirectRecyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.payeaseRedirectRecyclerView.adapter = OptionsAdapter(banks, redirectUrl)
        return binding.root
    }

    /**
     * The dialog is dismissed in every case, even when the target fragment is absent or is not an
     * OnPayEaseRedirectUrlListener and the URL goes nowhere.
     */
    private fun choose(url: String) {
        @Suppress("DEPRECATION")
        (targetFragment as? OnPayEaseRedirectUrlListener)?.onRedirectUrlClick(url)
        dismiss()
    }

    /** The banks first, then the card page. */
    private inner class OptionsAdapter(private val banks: List<PayEaseBankRedirectUrl>,
                                       private val cardRedirectUrl: String) : RecyclerView.Adapter<PayEaseRedirectUrlOptionViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PayEaseRedirectUrlOptionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.viewtag_payease_redirect_url_option, parent, false))

        /**
         * There is one row more than there are banks. With two banks, positions 0 and 1 are banks
         * and position 2 is the card page; with no banks, only the card row shows.
         */
        override fun getItemCount() = banks.size + 1

        override fun onBindViewHolder(holder: PayEaseRedirectUrlOptionViewHolder, position: Int) {
            if (position < banks.size) {
                // The click lambda captures the position at bind time and reads the bank's
                // redirect URL when the row is tapped.
                holder.onBindBankRedirectUrl(banks[position], false).setOnClickListener { choose(banks[position].redirectUrl) }
            } else {
                holder.onBindCardRedirectUrl(false).setOnClickListener { choose(cardRedirectUrl) }
            }
        }
    }

    companion object {
        private const val REDIRECT_URL = "REDIRECT_URL"
        private const val BANK_REDIRECT_URLS = "BANK_REDIRECT_URLS"

        /**
         * The list has to be an ArrayList so it can be stored with putSerializable; onCreateView
         * reads it back under the same key.
         */
        fun newInstance(redirectUrl: String, bankRedirectUrls: ArrayList<PayEaseBankRedirectUrl>) = CheckoutPayEaseRedirectFragment().apply {
            arguments = Bundle().apply {
                putString(REDIRECT_URL, redirectUrl)
                putSerializable(BANK_REDIRECT_URLS, bankRedirectUrls)
            }
        }
    }
}
