/*
 * Hosts a ReturnOrderFragment built from the intent's order id and order details. It also holds
 * the return lines chosen so far, keyed by part number, and an optional listener that can swallow
 * back presses.
 */
package com.dranelix.android.base.ui.activity

import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.orders.ReturnOrderFragment
import com.obrario.sdk.account.order.model.OrderDetails
import com.obrario.sdk.account.order.request.returnorder.ReturnOrderLines

class ReturnOrderActivity : BaseActivity() {

    private var onBackPressedListener: OnBackPressInterceptListener? = null
    /**
     * Keyed by part number, so inserting a line whose part number is already present replaces the
     * earlier line, and deleting an absent key does nothing.
     */
    val returnLines = HashMap<String, ReturnOrderLines>()

    override fun getMainFragment(): AbstractBaseFragment {
        // A missing intent throws, a missing id extra becomes an empty string, and details that
        // are absent or not OrderDetails become null.
        val intent = intent ?: throw IllegalStateException("external order id needs to be provided")
        return ReturnOrderFragment.newInstance(intent.getStringExtra("EXTERNAL_ORDER_ID_KEY")
                ?: "", intent.getSerializableExtra("RETURN_ORDER_DETAILS") as? OrderDetails)
    }

    override fun onBackPressed() {
        // Back goes ahead unless a listener is set and returns true, because a null listener gives
        // null, which is not equal to true.
        if (onBackPressedListener?.onBackPressIntercept() != true) {
            super.onBackPressed()
        }
    }

    fun setOnBackPressedListener(onBackPressedListener: OnBackPressInterceptListener?) {
        this.onBackPressedListener = onBackPressedListener
    }

    fun deleteReturnLine(partNumber: String) {
        returnLines.remove(partNumber)
    }

    fun insertReturnLine(returnLine: ReturnOrderLines) {
        returnLines[returnLine.partNumber] = returnLine
    }

    fun clearOnBackPressedListener() {
        onBackPressedListener = null
    }
}
