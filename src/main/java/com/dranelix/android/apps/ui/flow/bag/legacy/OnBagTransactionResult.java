package com.dranelix.android.apps.ui.flow.bag.legacy;

import com.obrario.sdk.bag.model.Bag;

/**
 * Interface for dealing with results of Bag transaction operations.
 */
public interface OnBagTransactionResult {

    /**
     * Receives the Bag produced by a finished transaction.
     */
    void onTransactionResult(Bag bag);
}
