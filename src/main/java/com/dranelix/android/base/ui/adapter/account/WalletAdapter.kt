package com.dranelix.android.base.ui.adapter.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagWalletItemBinding
import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.wcs.wallet.model.WalletItem

/**
 * The cards of the wallet. A card whose removal was asked for shows a progress bar in place of
 * its remove button until it is removed (removeItem) or the removal fails (updateItem); placeholder
 * cards (no token) show no button. The rows look the same under either payment system (editing a
 * card, YPAYMENT only, is wired by the screen), so paymentSystem is not read here.
 */
class WalletAdapter(
    @Suppress("UNUSED_PARAMETER") paymentSystem: PaymentSystem?,
    private val onRemoveCard: (String) -> Unit
) : RecyclerView.Adapter<WalletAdapter.WalletViewHolder>() {

    private val items = mutableListOf<WalletItem>()
    private val removing = mutableSetOf<String>()

    fun getWalletItem(position: Int): WalletItem? = items.getOrNull(position)

    fun updateItems(walletItems: List<WalletItem>) {
        items.clear()
        items.addAll(walletItems)
        removing.retainAll(walletItems.map { it.cardToken }.toSet())
        notifyDataSetChanged()
    }

    /** The card was removed: it leaves the list. */
    fun removeItem(cardToken: String) {
        removing.remove(cardToken)
        val position = items.indexOfFirst { it.cardToken == cardToken }
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /** The card's removal failed: it shows its remove button again. */
    fun updateItem(cardToken: String) {
        removing.remove(cardToken)
        val position = items.indexOfFirst { it.cardToken == cardToken }
        if (position >= 0) notifyItemChanged(position)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WalletViewHolder(ViewtagWalletItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            val context = root.context
            walletItemName.text = item.cardHolder.name
            walletItemCardNumber.text = if (item.card.lastFourDigits.isEmpty()) ""
                else context.getString(R.string.card_number, item.card.lastFourDigits)
            walletItemCardIcon.setImageDrawable(
                ContextCompat.getDrawable(context, PaymentType.getPaymentTypeIcon(item.card.type)))
            val year = item.card.expireYear.takeLast(2)
            walletItemCardDate.text = when {
                item.card.expireMonth.isEmpty() -> ""
                item.expired -> context.getString(R.string.card_expiry_date_expired, item.card.expireMonth, year)
                item.expiringSoon -> context.getString(R.string.card_expiry_date_expiring, item.card.expireMonth, year)
                else -> context.getString(R.string.card_expiry_date, item.card.expireMonth, year)
            }
            walletItemAddress.text = listOf(item.cardHolder.address, item.cardHolder.city,
                item.cardHolder.province.orEmpty(), item.cardHolder.postalCode.orEmpty(), item.cardHolder.country)
                .filter { it.isNotBlank() }
                .joinToString(", ")
            walletItemDefaultCard.visibility = if (item.primary) View.VISIBLE else View.GONE

            val removable = item.cardToken.isNotEmpty()
            val isRemoving = item.cardToken in removing
            walletItemRemove.visibility = if (removable && !isRemoving) View.VISIBLE else View.GONE
            walletItemButtonDivider.visibility = if (removable) View.VISIBLE else View.GONE
            walletItemRemoveProgressBar.visibility = if (removable && isRemoving) View.VISIBLE else View.GONE
            walletItemRemove.setOnClickListener {
                removing.add(item.cardToken)
                notifyItemChanged(holder.bindingAdapterPosition)
                onRemoveCard(item.cardToken)
            }
        }
    }

    class WalletViewHolder(val binding: ViewtagWalletItemBinding) : RecyclerView.ViewHolder(binding.root)
}
