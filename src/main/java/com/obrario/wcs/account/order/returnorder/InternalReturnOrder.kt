package com.obrario.wcs.account.order.returnorder

import com.obrario.sdk.account.order.request.returnorder.ReturnOrderLines

/** The body of a new return: the lines and, for a refund by bank transfer, the bank details. */
data class InternalReturnOrder(
    val orderLines: List<ReturnOrderLines>,
    val bankCode: String? = null,
    val sortCode: String? = null,
    val swiftCode: String? = null,
    val accountName: String? = null,
    val accountNo: String? = null,
    val branchCity: String? = null,
    val branchName: String? = null,
    val bankName: String? = null
)
