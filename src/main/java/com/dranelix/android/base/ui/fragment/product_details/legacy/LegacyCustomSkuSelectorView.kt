/*
 * Shows the chosen SKU's size, plus a stock label when there is one, in one text view inflated
 * from the size-selector layout. Callers fill `skus` first, then pick a SKU by id or by position.
 * Both routes end in the private `setSelectedSku`, which updates the text and `selectedSku`. Taps
 * on the text view, or a call to `openSizeSelector`, go to the listener.
 */
package com.dranelix.android.base.ui.fragment.product_details.legacy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.api.client.core.env.StockLevel
import com.dranelix.api.client.lad.pojo.product.Sku

class LegacyCustomSkuSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var skus: List<Sku> = listOf()
    var listener: OnSkuViewSelectorListener? = null

    var selectedSku: Sku? = null
        private set

    /**
     * Lazy, so the lookup runs after `init` has inflated the layout; the `!!` throws if that
     * layout has no such id.
     */
    private val sizeTextView by lazy { findViewById<TextView>(R.id.legacy_sku_selector_text_view)!! }

    init {
        inflate(context, R.layout.view_sku_selector, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        sizeTextView.setText(R.string.product_details_select_size)
        sizeTextView.setOnClickListener {
            listener?.onSizeSelectorClicked()
        }
    }

    /**
     * -1 until a SKU is picked. `setSelectedSkuPosition` stores the value it gets even when `skus`
     * has no entry there, and in that case `selectedSku` keeps its previous value.
     */
    var selectedSkuPosition: Int = -1
        private set

    /**
     * False when nothing is selected, because null never equals OUT_OF_STOCK.
     */
    fun isSkuOutOfStock() = selectedSku?.stockLevel == StockLevel.OUT_OF_STOCK

    fun isSkuSelected() = selectedSku != null

    fun openSizeSelector() {
        sizeTextView.performClick()
    }

    fun setSelectedSku(sku: String) {
        // With duplicate ids the first match wins. An unknown id leaves both the selection and the
        // position unchanged.
        val selectedSku = skus.firstOrNull { sku == it.skuId }
        selectedSku?.let {
            selectedSkuPosition = skus.indexOf(it)
            setSelectedSku(it)
        }
    }

    fun setSelectedSkuPosition(selectedSkuPosition: Int) {
        this.selectedSkuPosition = selectedSkuPosition
        val sku = skus.getOrNull(selectedSkuPosition)
        sku?.let { setSelectedSku(it) }
    }

    private fun setSelectedSku(selectedSku: Sku) {
        val stockLevel = StringUtils.getRightStockLevel(selectedSku.stockLevel)

        // For example, a size "M" with a stock label shows "M - label". A null or empty label
        // shows just "M".
        sizeTextView.text = when {
            stockLevel.isNotNullOrEmpty() -> "${selectedSku.displaySize} - ${stockLevel}"
            else -> selectedSku.displaySize
        }

        this.selectedSku = selectedSku
    }

    interface OnSkuViewSelectorListener {
        fun onSizeHelpClicked()
        fun onSizeSelectorClicked()
    }

}
