package com.dranelix.android.base.ui.adapter.spinner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dranelix.android.base.utils.BagUtils
import com.obrario.sdk.shippingdetails.model.ShippingTimeSlot

/**
 * The time slots a shipping method offers, each shown as its start and end time; a slot without
 * a time (the blank first entry) shows no text.
 */
class TimeSlotSpinnerAdapter(context: Context, resource: Int, private val timeSlots: List<ShippingTimeSlot>) :
        ArrayAdapter<ShippingTimeSlot>(context, resource, timeSlots) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            label(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
            label(super.getDropDownView(position, convertView, parent), position)

    private fun label(view: View, position: Int): View {
        val time = timeSlots[position].time
        (view as? TextView)?.text = if (time.isEmpty()) "" else BagUtils.getDisplayTimeSlot(time)
        return view
    }
}
