/*
 * Describes a return-order API call that yields Returns or ReturnOrderErrors. Refund bank details
 * are set through setters before the call runs.
 */
package com.obrario.wcs.account.order.returnorder;

import com.obrario.sdk.core.ApiCall;
import com.obrario.wcs.account.order.getreturnorderdetails.ReturnOrderErrors;
import com.obrario.sdk.account.order.model.Returns;

public interface ReturnOrderRequest extends ApiCall<Returns, ReturnOrderErrors> {

    /**
     * Each setter returns a ReturnOrderRequest, so several details can be set in one chained
     * expression.
     */
    ReturnOrderRequest bankCode(String bankCode);

    ReturnOrderRequest sortCode(String sortCode);

    ReturnOrderRequest swiftCode(String swiftCode);

    ReturnOrderRequest accountName(String accountName);

    ReturnOrderRequest accountNo(String accountNo);

    ReturnOrderRequest branchCity(String branchCity);

    ReturnOrderRequest branchName(String branchName);

    ReturnOrderRequest bankName(String bankName);
}
