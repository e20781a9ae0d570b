package com.dranelix.android.base.ui.adapter.spinner

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationUtils
import com.obrario.sdk.product.model.Sku

class SizeSpinnerAdapter(context: Context) : ArrayAdapter<Sku>(context, R.layout.viewtag_product_size) {

    /**
     * We use this in order to differentiate between the two first states of the spinner.
     * The first state of the spinner begins without an item selected and a placeholder is displayed so the user can be aware that an item should be selected.
     * The second state is simple with the first item being chosen but in order to remain consistent with the first state as seen by the user,
     * we need to differentiate between those two cases - the first one being the default one and the second one being a user-driven choice
     */
    var isSelected: Boolean = false

    var sizingName: String = ""

    companion object {
        private const val FONT_PRIMARY = "font_primary"
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (isSelected) {
            createView(position, convertView, parent)
        } else {
            // Until a choice is made, the closed spinner shows the placeholder, forced opaque and
            // without strike-through.
            createView(context.getString(R.string.product_details_sku_spinner_placeholder), convertView, parent, isEnabled = true, isBuyable = true)
        }
    }

    private fun createView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val sku = getItem(position)!!
        // With sizingName "UK" and labelSize "10" the label reads "UK 10"; an empty sizingName
        // shows just "10".
        return createView(
            charSequence = if (sizingName.isNotEmpty()) "$sizingName ${sku.size.labelSize}" else sku.size.labelSize,
            convertView = convertView,
            parent = parent,
            isEnabled = isEnabled(position),
            isBuyable = sku.isBuyable
        )
    }

    private fun createView(charSequence: String, convertView: View?, parent: ViewGroup?, isEnabled: Boolean, isBuyable: Boolean): View {
        // A recycled view is reused as is and must be a TextView; new rows always inflate the
        // platform one-line layout.
        val view: TextView = (convertView ?: LayoutInflater.from(parent?.context).inflate(android.R.layout.simple_list_item_1, parent, false)) as TextView

        view.typeface = Typeface.create(FONT_PRIMARY, Typeface.NORMAL)
        view.text = charSequence
        // Both branches set the strike-through flag explicitly because recycled views keep their
        // previous paint flags.
        if (isBuyable) {
            view.paintFlags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // Rows stay enabled and non-clickable, non-focusable so touches reach the list; the
        // disabled state is shown only through alpha.
        view.isEnabled = true
        view.isClickable = false
        view.isFocusable = false

        if (isEnabled) {
            view.alpha = ApplicationUtils.getFloatFromResources(R.dimen.alpha_opaque)
        } else {
            view.alpha = ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent)
        }
        return view
    }
}
