/*
 * Declares a factory for bag-transaction requests built from a list of items plus a string
 * parameter map.
 */
package com.obrario.wcs.bag.addtobag;

import com.obrario.sdk.bag.model.BagTransactionItem;

import java.util.List;
import java.util.Map;

public interface SecureBagTransactionRequestFactory {

    BagTransactionRequest createRequest(List<BagTransactionItem> items, Map<String, String> params);

}
