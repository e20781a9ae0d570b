/*
 * Declares a factory for bag-transaction requests carrying a list of bag items.
 */
package com.obrario.wcs.bag.addtobag;

import com.obrario.sdk.bag.model.BagTransactionItem;

import java.util.List;

public interface BagTransactionRequestFactory {
    BagTransactionRequest createRequest(List<BagTransactionItem> items);
}
