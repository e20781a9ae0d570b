/*
 * Holds five optional transaction strings and turns them into a Bundle through getBundle, which
 * writes a key only for each non-null field. The constructor is public and every parameter
 * defaults to null, so an instance can be made directly with named arguments or through the nested
 * Builder.
 */
package com.dranelix.analytics

import android.os.Bundle

data class TransactionAttributes(
    val orderType: String? = null,
    val saleOrderFlag: String? = null,
    val taxAndDutyFlag: String? = null,
    val voucherCodeList: String? = null,
    val paymentTypeList: String? = null
) : GTMDataLayer.GTMDataLayerItem {

    companion object {
        private const val ORDER_TYPE = "orderType"
        private const val SALE_ORDER_FLAG = "saleOrderFlag"
        private const val TAX_AND_DUTY_FLAG = "taxAndDutyFlag"
        private const val VOUCHER_CODE_LIST = "voucherCodeList"
        private const val PAYMENT_TYPE_LIST = "paymentTypeList"
    }

    /**
     * A field left null is skipped, so an instance with only orderType set yields a Bundle with
     * one key.
     */
    override fun getBundle(): Bundle {
        return Bundle().apply {
            orderType?.let { putString(ORDER_TYPE, it) }
            saleOrderFlag?.let { putString(SALE_ORDER_FLAG, it) }
            taxAndDutyFlag?.let { putString(TAX_AND_DUTY_FLAG, it) }
            voucherCodeList?.let { putString(VOUCHER_CODE_LIST, it) }
            paymentTypeList?.let { putString(PAYMENT_TYPE_LIST, it) }
        }
    }

    class Builder {
        private var orderType: String? = null
        private var saleOrderFlag: String? = null
        private var taxAndDutyFlag: String? = null
        private var voucherCodeList: String? = null
        private var paymentTypeList: String? = null

        fun orderType(orderType: String?) = apply { this.orderType = orderType }
        fun saleOrderFlag(saleOrderFlag: String?) = apply { this.saleOrderFlag = saleOrderFlag }
        fun taxAndDutyFlag(taxAndDutyFlag: String?) = apply { this.taxAndDutyFlag = taxAndDutyFlag }
        fun voucherCodeList(voucherCodeList: String?) = apply { this.voucherCodeList = voucherCodeList }
        fun paymentTypeList(paymentTypeList: String?) = apply { this.paymentTypeList = paymentTypeList }
        /**
         * The fields are passed by position, so this order must match the constructor's parameter
         * order; all five are String?, so a swap would still compile.
         */
        fun build() = TransactionAttributes(orderType, saleOrderFlag, taxAndDutyFlag, voucherCodeList, paymentTypeList)
    }
}
