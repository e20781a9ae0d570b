/*
 * Shows the packaging options as the first rows of a RecyclerView, followed by three fixed rows:
 * the gift title, the gift label and message editor, and the packaging information. Each row's
 * view type comes from its offset past the last option. The adapter keeps the on-screen choices in
 * its public properties. A tap on an option row writes packagingOptionType and redraws every
 * option row, so only the new choice shows as selected. The gift editor's callbacks write
 * giftLabel, giftMessage and isGift without redrawing anything.
 */
package com.dranelix.android.base.ui.adapter.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagPackagingGiftOptionBinding
import com.dranelix.android.base.ui.viewtag.checkout.GiftOptionViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.PackagingAndGiftingInfoViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.PackagingAndGiftingTitleViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.PackagingOptionViewHolder
import com.obrario.sdk.bag.model.PackagingOption
import com.obrario.sdk.bag.model.PackagingOptionType
import java.util.Locale

/**
 * The packaging and gifting choices of an order: one row per packaging option (one of them
 * selected), then the gift title, the gift label and message, and the packaging information. It
 * keeps the choices made on screen.
 */
class PackagingAndGiftingAdapter(
    private val packagingOptions: List<PackagingOption>,
    var packagingOptionType: PackagingOptionType?,
    var isGift: Boolean,
    var giftLabel: String?,
    var giftMessage: String?,
    private val locale: Locale,
    private val onButtonEnabled: (Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What the order says about gifting, as the checkout summary shows it. */
    enum class GiftOption { NONE, LABEL, PRESENT }

    /**
     * View-type ids. ROWS_AFTER_OPTIONS must equal the number of fixed cases in getItemViewType
     * (title, gift option, info), or getItemCount and the type mapping disagree.
     */
    companion object {
        private const val PACKAGING_OPTION = 0
        private const val GIFT_TITLE = 1
        private const val GIFT_OPTION = 2
        private const val INFO = 3
        private const val ROWS_AFTER_OPTIONS = 3

        /** A gift order is a present; otherwise a personalised label alone counts as a label. */
        fun getGiftOption(isGift: Boolean, giftLabel: String?): GiftOption = when {
            // isGift is checked first, so a gift with a label is PRESENT; a label of only spaces
            // gives NONE.
            isGift -> GiftOption.PRESENT
            !giftLabel.isNullOrBlank() -> GiftOption.LABEL
            else -> GiftOption.NONE
        }
    }

    /**
     * With 2 options there are 5 rows: 0 and 1 are options, 2 is the title, 3 the gift editor and
     * 4 the info.
     */
    override fun getItemCount(): Int = packagingOptions.size + ROWS_AFTER_OPTIONS

    /**
     * Positions before the fixed rows give a negative offset and fall to PACKAGING_OPTION; with 2
     * options, position 3 gives 1, which is GIFT_OPTION.
     */
    override fun getItemViewType(position: Int): Int = when (position - packagingOptions.size) {
        0 -> GIFT_TITLE
        1 -> GIFT_OPTION
        2 -> INFO
        else -> PACKAGING_OPTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            GIFT_TITLE -> PackagingAndGiftingTitleViewHolder(inflater.inflate(R.layout.viewtag_gift_title, parent, false))
            // The callbacks only store the edited values and notify nothing, so the editor row is
            // not rebound while it is being typed in; focus changes are ignored.
            GIFT_OPTION -> GiftOptionViewHolder(
                ViewtagPackagingGiftOptionBinding.inflate(inflater, parent, false),
                onGiftLabelChange = { giftLabel = it.toString() },
                onGiftMessageChange = { giftMessage = it.toString() },
                setIsGift = { isGift = it },
                onFocusChange = { _, _ -> },
                onButtonEnabled = onButtonEnabled,
            )
            INFO -> PackagingAndGiftingInfoViewHolder(inflater.inflate(R.layout.viewtag_packaging_and_gifting_info, parent, false))
            else -> PackagingOptionViewHolder(inflater.inflate(R.layout.viewtag_packaging_option, parent, false)) { type ->
                packagingOptionType = type
                // Only the option rows are refreshed, each rebinding against the new
                // packagingOptionType; the gift rows keep their state.
                notifyItemRangeChanged(0, packagingOptions.size)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PackagingOptionViewHolder -> packagingOptions[position].let {
                // The position indexes packagingOptions directly, which holds because option rows
                // come first; the third argument marks the SIGNATURE option.
                holder.onBind(it, packagingOptionType, it.type == PackagingOptionType.SIGNATURE, locale)
            }
            is PackagingAndGiftingTitleViewHolder -> holder.onBindGiftTitle()
            is GiftOptionViewHolder -> holder.onBind(showLabel = true, showGiftMessage = true, isGift = isGift, label = giftLabel, giftMessage = giftMessage)
            is PackagingAndGiftingInfoViewHolder -> holder.onBind(showLink = true)
        }
    }
}
