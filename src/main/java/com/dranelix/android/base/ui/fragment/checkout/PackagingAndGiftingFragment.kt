/*
 * Wires a checkout screen in which PackagingAndGiftingAdapter holds and edits the packaging choice
 * and the gift details. This fragment builds the adapter, saves its state and sends its values
 * out. newInstance puts the options and the current choices into the arguments. onViewCreated
 * builds the adapter from the saved state when there is one, otherwise from those arguments. The
 * adapter also turns the confirm button on and off through a callback.
 */
package com.dranelix.android.base.ui.fragment.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.checkout.PackagingAndGiftingAdapter
import com.dranelix.android.base.ui.fragment.base.BasicBaseFragment
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.ui.view.ActionButton
import com.obrario.sdk.bag.model.PackagingOption
import com.obrario.sdk.bag.model.PackagingOptionType
import java.util.Locale

/**
 * Packaging and gifting of the order at checkout: the packaging to use, whether the order is a
 * gift, and its label and message. Confirming hands the choices back, both to a target fragment
 * (as an activity result) and as the fragment result the checkout listens for, then goes back.
 */
class PackagingAndGiftingFragment : BasicBaseFragment() {

    companion object {
        /**
         * The request key and the four value keys are public because receivers read the result
         * bundle with them. PACKAGING_OPTIONS is private because it only appears in the arguments.
         */
        const val CHECKOUT_PACKAGING_AND_GIFTING_REQUEST_KEY = "CHECKOUT_PACKAGING_AND_GIFTING_REQUEST_KEY"
        const val PACKAGING_OPTION = "PACKAGING_OPTION"
        const val IS_GIFT = "IS_GIFT"
        const val GIFT_LABEL = "GIFT_LABEL"
        const val GIFT_MESSAGE = "GIFT_MESSAGE"
        private const val PACKAGING_OPTIONS = "PACKAGING_OPTIONS"

        fun newInstance(
            packagingOptions: List<PackagingOption>,
            packagingOptionType: PackagingOptionType?,
            isGift: Boolean,
            giftLabel: String?,
            giftMessage: String?
        ): PackagingAndGiftingFragment = PackagingAndGiftingFragment().apply {
            arguments = Bundle().apply {
                // The list is copied into an ArrayList so it can go into the bundle as a
                // Serializable.
                putSerializable(PACKAGING_OPTIONS, ArrayList(packagingOptions))
                putSerializable(PACKAGING_OPTION, packagingOptionType)
                putBoolean(IS_GIFT, isGift)
                putString(GIFT_LABEL, giftLabel)
                putString(GIFT_MESSAGE, giftMessage)
            }
        }
    }

    override val layoutId: Int = R.layout.fragment_packaging_and_gifting

    override fun getViewType(): ViewType = ViewType.BAG

    override fun getTitle(): String = getString(R.string.checkout_packaging_title)

    override fun supportCollapsingToolbar(): Boolean = false

    override fun hideToolbarShadowByDefault(): Boolean? = null

    /**
     * Set in onViewCreated and cleared in onDestroyView; onSaveInstanceState and onConfirm do
     * nothing while it is null.
     */
    private var adapter: PackagingAndGiftingAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once saved state exists it takes priority over the arguments, so the choices made before
        // a recreation come back instead of the initial ones.
        val args = savedInstanceState ?: requireArguments()
        // onSaveInstanceState never writes PACKAGING_OPTIONS. After a recreation the first lookup
        // therefore misses and the list comes from the arguments, with an empty list as the last
        // fallback.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val options = args.getSerializable(PACKAGING_OPTIONS) as? List<PackagingOption> ?: requireArguments().getSerializable(PACKAGING_OPTIONS) as? List<PackagingOption> ?: emptyList()
        // The onButtonEnabled lambda looks up the confirm button in the view on each call and sets
        // its enabled state to whatever the adapter passes.
        @Suppress("DEPRECATION")
        val adapter = PackagingAndGiftingAdapter(
            packagingOptions = options,
            packagingOptionType = args.getSerializable(PACKAGING_OPTION) as? PackagingOptionType,
            isGift = args.getBoolean(IS_GIFT),
            giftLabel = args.getString(GIFT_LABEL),
            giftMessage = args.getString(GIFT_MESSAGE),
            locale = Locale.getDefault(),
            onButtonEnabled = { view.findViewById<ActionButton>(R.id.packaging_and_gifting_confirm_button)!!.isEnabled = it },
        ).also { adapter = it }
        view.findViewById<RecyclerView>(R.id.packaging_and_gifting_recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        view.findViewById<ActionButton>(R.id.packaging_and_gifting_confirm_button)!!.apply {
            showAction(R.string.checkout_packaging_confirm)
            setOnClickListener { onConfirm() }
        }
    }

    /**
     * Only the adapter's current selections are saved; the option list is always read again from
     * the arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        adapter?.let {
            outState.putSerializable(PACKAGING_OPTION, it.packagingOptionType)
            outState.putBoolean(IS_GIFT, it.isGift)
            outState.putString(GIFT_LABEL, it.giftLabel)
            outState.putString(GIFT_MESSAGE, it.giftMessage)
        }
    }

    private fun onConfirm() {
        // A confirm that arrives after onDestroyView finds no adapter and is ignored.
        val adapter = adapter ?: return
        val result = bundleOf(
            PACKAGING_OPTION to adapter.packagingOptionType,
            IS_GIFT to adapter.isGift,
            GIFT_LABEL to adapter.giftLabel,
            GIFT_MESSAGE to adapter.giftMessage,
        )
        // The same bundle goes out twice: first as a fragment result on the activity's fragment
        // manager, then as Intent extras with RESULT_OK to the target fragment's onActivityResult.
        // onBackPressed between the two leaves the screen.
        activity?.supportFragmentManager?.setFragmentResult(CHECKOUT_PACKAGING_AND_GIFTING_REQUEST_KEY, result)
        activity?.onBackPressed()
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtras(result))
    }

    override fun onDestroyView() {
        // Dropping the adapter here stops it, and through its callback the view it captured, from
        // outliving the destroyed view.
        adapter = null
        super.onDestroyView()
    }
}
