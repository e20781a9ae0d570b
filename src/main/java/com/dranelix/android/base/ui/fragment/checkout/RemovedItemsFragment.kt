/*
 * Builds an alert dialog that lists the removed items and offers to move them to the wish list. A
 * tap on the positive button disables it and starts moveToWishList, which adds the items' part
 * numbers through WishListLiveData. When that succeeds, an order calculation runs through
 * OrderCalculateLiveData, and when that succeeds the bag goes to the target fragment and the
 * dialog closes. An error at either step shows a toast and turns the button back on so the move
 * can be tried again.
 */
package com.dranelix.android.base.ui.fragment.checkout

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.checkout.RemovedItemsAdapter
import com.dranelix.android.base.ui.livedata.bag.OrderCalculateLiveData
import com.dranelix.android.base.ui.livedata.wishlist.WishListLiveData
import com.dranelix.android.base.ui.model.Resource
import com.obrario.sdk.bag.model.RemovedItem

/**
 * Lists the items the bag lost (out of stock or no longer sold). Moving them puts them on the
 * primary wish list, then recalculates the bag clearing its messages; the target fragment gets
 * the new bag under [CheckoutFragment.BAG].
 */
class RemovedItemsFragment : DialogFragment() {

    var adapter: RemovedItemsAdapter? = null

    private val wishList by lazy { WishListLiveData() }
    private val orderCalculate by lazy { OrderCalculateLiveData() }

    /**
     * The list is read from the arguments on every access, so onCreateDialog and moveToWishList
     * see the same items; a missing entry gives an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    private val removedItems: List<RemovedItem>
        get() = (arguments?.getSerializable(REMOVED_ITEMS) as? ArrayList<RemovedItem>).orEmpty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_dialog_removed_items, null)
        // ALL_OUT_OF_STOCK picks the message; newInstance stores a null flag as false.
        view.requireViewById<TextView>(R.id.removed_items_message).setText(
            if (arguments?.getBoolean(ALL_OUT_OF_STOCK) == true) R.string.checkout_items_out_of_stock_error
            else R.string.bag_order_message_out_of_stock
        )
        adapter = RemovedItemsAdapter(removedItems)
        view.requireViewById<RecyclerView>(R.id.removed_items_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RemovedItemsFragment.adapter
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton(R.string.checkout_move_items_to_wish_list, null)
            .setNegativeButton(R.string.button_cancel) { _, _ -> dismiss() }
            .create()
        // Set on show so the button does not close the dialog before the move is done.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // The button is disabled at once so a second tap cannot start another transaction
                // while one is running; showError turns it back on.
                it.isEnabled = false
                moveToWishList()
            }
        }
        return dialog
    }

    private fun moveToWishList() {
        // A set, so a part number that appears in several removed items is sent only once.
        val partNumbers = removedItems.map { it.partNumber }.toSet()
        // The observers are attached on the first attempt only. A retry after an error reuses them
        // and just starts a new transaction.
        if (!wishList.hasObservers()) {
            wishList.observe(this, Observer { resource ->
                when (resource?.status) {
                    // The order calculation starts only after the wish list addition has
                    // succeeded.
                    Resource.Status.SUCCESS -> orderCalculate.orderCalculate(true)
                    Resource.Status.ERROR -> showError(resource.error?.message)
                }
            })
            orderCalculate.observe(this, Observer { resource ->
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        // The new bag travels as an extra under CheckoutFragment.BAG. With no
                        // target fragment nothing is sent, but the dialog still closes.
                        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK,
                            Intent().putExtra(CheckoutFragment.BAG, resource.data))
                        dismiss()
                    }
                    Resource.Status.ERROR -> showError(resource.error?.message)
                }
            })
        }
        wishList.transaction(WishListLiveData.WishListAction.ADD, partNumbers, false)
    }

    private fun showError(message: String?) {
        // A null error message falls back to the generic unknown-error string.
        Toast.makeText(requireContext(), message ?: getString(R.string.checkout_get_bag_error_unknown), Toast.LENGTH_LONG).show()
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = true
    }

    companion object {
        private const val REMOVED_ITEMS = "REMOVED_ITEMS"
        private const val ALL_OUT_OF_STOCK = "ALL_OUT_OF_STOCK"

        /**
         * allOutOfStock may be null; only true sets the flag.
         */
        fun newInstance(removedItems: List<RemovedItem>, allOutOfStock: Boolean?) = RemovedItemsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(REMOVED_ITEMS, ArrayList(removedItems))
                putBoolean(ALL_OUT_OF_STOCK, allOutOfStock == true)
            }
        }
    }
}
