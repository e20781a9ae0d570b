/*
 * Shows a product's designer, name and sizes in a bottom sheet, with a centimetres/inches switch
 * stored in SizeUnitAppSetting. The caller's SizeScreensRequest and page title travel in the
 * arguments. onCreate injects the settings, and onViewCreated reads the request back and fills the
 * views. The size rows come from the request's selected colour, or else the product's own selected
 * colour. A tap reports the row position and part number to the listener set through
 * setSkuSelectedListener, then closes the sheet. A second factory builds the request from the
 * five-argument form's separate values.
 */
package com.dranelix.android.base.ui.fragment.product_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.fragment.base.BaseBottomSheetDialogFragment
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsUserType
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizeScreensRequest
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.SizeUnitAppSetting
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Sku
import javax.inject.Inject

/**
 * The size chart of a product as a bottom sheet: the product, the sizes of the chosen colour (a
 * tap picks one and closes the sheet), and the unit the user keeps for size charts.
 */
class SizeChartFragment : BaseBottomSheetDialogFragment() {

    /**
     * lateinit, so it must be injected in onCreate before onViewCreated reads it.
     */
    @Inject
    lateinit var sizeUnitAppSetting: SizeUnitAppSetting

    @Inject
    lateinit var countryNewAppSetting: CountryNewAppSetting

    @Inject
    lateinit var environmentAppSetting: EnvironmentAppSetting

    override val layoutId: Int = R.layout.fragment_size_chart

    /**
     * A missing or null title gives an empty string. For example, the five-argument factory with a
     * null product stores a null title, and the toolbar then shows a blank title.
     */
    override val title: String
        get() = arguments?.getString(PAGE_TITLE).orEmpty()

    /**
     * Kept only in this field, not in the arguments. A sheet the system recreates has no listener
     * until one is set again, and taps then only dismiss.
     */
    private var skuSelectedListener: SkuSelectorListener? = null

    fun setSkuSelectedListener(listener: SkuSelectorListener) {
        skuSelectedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onViewCreated reads sizeUnitAppSetting, which would
        // throw if still unset.
        NapApplication.getComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a request the method stops before touching any view, so the layout stays as
        // inflated with no sizes listed.
        val request = arguments?.getSerializable(SIZE_SCREEN_REQUEST) as? SizeScreensRequest ?: return
        ViewCompat.requireViewById<TextView>(view, R.id.toolbar_title).text = title
        ViewCompat.requireViewById<TextView>(view, R.id.sizeChartDesigner).text = request.productDetails.designerName
        ViewCompat.requireViewById<TextView>(view, R.id.sizeChartDescription).text = request.productDetails.name
        val centimetres = ViewCompat.requireViewById<RadioButton>(view, R.id.sizeChartMeasurementButtonCentimetres)
        val inches = ViewCompat.requireViewById<RadioButton>(view, R.id.sizeChartMeasurementButtonInches)
        // Centimetres is the fallback: any stored value other than INCHES, including one never
        // saved, checks the centimetres button. A stored INCHES checks inches and unchecks
        // centimetres.
        centimetres.isChecked = sizeUnitAppSetting.get() != SizeUnitAppSetting.INCHES
        inches.isChecked = sizeUnitAppSetting.get() == SizeUnitAppSetting.INCHES
        // Each button only saves the unit. The rows show displaySize alone, so switching the unit
        // does not redraw the list.
        centimetres.setOnClickListener { sizeUnitAppSetting.save(SizeUnitAppSetting.CENTIMETRES) }
        inches.setOnClickListener { sizeUnitAppSetting.save(SizeUnitAppSetting.INCHES) }
        // A colour in the request wins over the product's selected colour. With neither, or with a
        // colour that has no skus, the list is empty.
        val skus = (request.selectedColour ?: request.productDetails.getSelectedColour())?.skus.orEmpty()
        ViewCompat.requireViewById<RecyclerView>(view, R.id.sizeChartMeasurementRecyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
            // A selectedSkuPosition of -1, as the five-argument factory passes, matches no row, so
            // nothing starts highlighted. The sheet closes after the report whether or not a
            // listener was set.
            adapter = SizesAdapter(skus, request.selectedSkuPosition) { position, sku ->
                skuSelectedListener?.onSkuSelected(position to sku.partNumber)
                dismiss()
            }
        }
    }

    /**
     * selectedPosition is fixed when the adapter is built, so the highlight never moves to a
     * tapped row; the tap closes the sheet instead.
     */
    private class SizesAdapter(
        private val skus: List<Sku>,
        private val selectedPosition: Int,
        private val onClick: (Int, Sku) -> Unit
    ) : RecyclerView.Adapter<SizesAdapter.Holder>() {

        /**
         * The row view itself is the TextView, so the holder needs no lookups.
         */
        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        /**
         * The root of android.R.layout.simple_list_item_1 is a TextView, which is why the inflated
         * view can be cast and used as the holder's view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val sku = skus[position]
            holder.text.text = sku.displaySize
            /**
             * Puts the row in the selected drawable state, for any styling that reacts to it.
             */
            holder.text.isSelected = position == selectedPosition
            /**
             * The position is read when the tap happens, not when the row is bound. It is
             * RecyclerView.NO_POSITION (-1) if the holder is no longer attached to this adapter.
             */
            holder.text.setOnClickListener { onClick(holder.bindingAdapterPosition, sku) }
        }

        override fun getItemCount() = skus.size
    }

    companion object {
        /**
         * Both keys are written only by the factory and read by title and onViewCreated.
         */
        private const val SIZE_SCREEN_REQUEST = "SIZE_SCREEN_REQUEST"
        private const val PAGE_TITLE = "PAGE_TITLE"

        @JvmStatic
        fun newInstance(request: SizeScreensRequest, title: String?) = SizeChartFragment().apply {
            // The request is stored as a Serializable, matching the getSerializable read in
            // onViewCreated.
            arguments = bundleOf(SIZE_SCREEN_REQUEST to request, PAGE_TITLE to title)
        }

        /**
         * The older screens' form: the selected colour of the product, nothing picked yet.
         */
        @JvmStatic
        fun newInstance(
            productDetails: ProductDetails?,
            isLuxuryWatch: Boolean,
            userType: SkuSelectorFragment.UserType,
            email: String,
            phone: String
        ) = newInstance(
            SizeScreensRequest(productDetails ?: ProductDetails(), isLuxuryWatch, ProductDetailsUserType.valueOf(userType.name),
                email, phone, "", productDetails?.getSelectedColour(), -1),
            productDetails?.name
        )
    }
}
