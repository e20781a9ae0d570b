/*
 * Base bottom sheet for picking a product size (SKU), shared by concrete selectors that supply the
 * list setup and the size-help action. onViewCreated inflates the toolbar menu and then calls
 * prepareRecyclerView. onStart registers a one-shot layout listener that caps the sheet's height
 * at half the screen and collapses it to that peek height. A pick goes through setSku, which
 * notifies skuSelectedListener, marks sizeSelected and dismisses. Cancelling without a pick calls
 * dismissSelector instead, and skuSelectedListener must be set before setSku runs.
 */
package com.dranelix.android.base.ui.fragment.product_details

import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.fragment.base.BasePresenterBottomSheetDialogFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.view.ProductImageView
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.android.base.utils.extensions.orZero
import com.obrario.sdk.product.model.Colour

abstract class AbstractSkuSelectorFragment<F : Fragment, P : BasePresenter<F>, BF: BasePresenter.PresenterFactory<F, P>> : BasePresenterBottomSheetDialogFragment<F, P, BF>() {

    @BindView(R.id.sku_selector_toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.sku_selector_size_recycler_view)
    lateinit var skuRecyclerView: RecyclerView
    @BindView(R.id.sku_selector_product)
    lateinit var productInfo: View
    @BindView(R.id.sku_selector_product_image)
    lateinit var productImage: ProductImageView
    @BindView(R.id.sku_selector_product_designer)
    lateinit var productDesigner: TextView
    @BindView(R.id.sku_selector_product_description)
    lateinit var productDescription: TextView

    /**
     * A value of -1 means no size is selected; subclasses read and persist it.
     */
    protected var selectedSkuPosition = -1
    protected var isLinkedPid = false
    /**
     * Set only by setSku, so onCancel can tell a plain cancel apart from the dismiss that follows
     * a pick.
     */
    protected var sizeSelected = false
    lateinit var skuSelectedListener: SkuSelectorListener

    /**
     * Kept in a field so the listener can unregister itself after the first layout, and so
     * onDestroy can remove it if no layout happened.
     */
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private fun initToolbar() {
        toolbar.inflateMenu(R.menu.menu_sku_selector)

        val sizeHelpMenuItem = toolbar.menu.findItem(R.id.menu_item_size_guide)
        // The size-guide item uses a custom action view, so the click handler is attached to that
        // view; if the item has no action view, no handler is set.
        sizeHelpMenuItem.actionView?.setOnClickListener { onSizeHelpClicked() }
    }

    protected fun setBagImageUrl(colour: Colour, view: ImageView) {
        val context = view.context
        // The width passed to getFinalImages is the bag image height scaled by the
        // product_image_ratio string. For example, a ratio of 0.75 and a height of 200 px give
        // 150. Only the first returned image is used.
        val image = ImageUtils.getFinalImages(colour,
                (context.resources.getString(R.string.product_image_ratio).toFloat()
                        * context.resources.getDimensionPixelSize(R.dimen.bag_image_height)).toInt()).firstOrNull()
        // A missing image or URL still triggers a load, with an empty string.
        ImageUtils.loadInto(view, UrlUtils.cleanupUrl(image?.url) ?: "")
    }

    abstract fun onSizeHelpClicked()

    override fun getLayoutId(): Int {
        return R.layout.fragment_sku_selector
    }

    override fun onCancel(dialog: DialogInterface) {
        // The isInitialized check lets a selector shown without a listener be cancelled without
        // throwing.
        if (!sizeSelected && ::skuSelectedListener.isInitialized) {
            skuSelectedListener.dismissSelector()
        }
        super.onCancel(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onStart() {
        super.onStart()
        onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself first makes the sizing run once per onStart.
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
                // The sheet may take at most half of the screen height
                val maxHeight = activity?.run {
                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    displayMetrics.heightPixels / 2
                } ?: ViewGroup.LayoutParams.WRAP_CONTENT

                // For a screen 2000 px tall, maxHeight is 1000: a 1400 px view peeks at 1000,
                // while a 600 px view peeks at 600. With no activity, maxHeight is WRAP_CONTENT
                // (-2), so any non-negative height takes the first branch and peeks at
                // WRAP_CONTENT.
                val peekHeight = if (view?.height.orZero() >= maxHeight) maxHeight else view?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                // The sheet container is the view's parent. Its CoordinatorLayout params receive
                // the height and expose the BottomSheetBehavior.
                val bottomSheetBehavior = ((view?.parent as View).layoutParams as? CoordinatorLayout.LayoutParams)?.run {
                    height = peekHeight
                    behavior as? BottomSheetBehavior<View>
                }

                bottomSheetBehavior?.run {
                    // The collapsed state shows exactly the peek height set on the next line.
                    state = BottomSheetBehavior.STATE_COLLAPSED
                    setPeekHeight(peekHeight)
                }
            }
        }
        view?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // Runs after initToolbar, once per view creation, so overrides can work with the views of
        // this layout.
        prepareRecyclerView()
    }

    abstract fun prepareRecyclerView()

    fun setSku(sku: Pair<Int, String>) {
        // The listener is notified before the flag is set and the sheet dismissed. sizeSelected
        // being true keeps onCancel from also reporting a dismissal.
        skuSelectedListener.onSkuSelected(sku)
        sizeSelected = true
        dismiss()
    }
}
