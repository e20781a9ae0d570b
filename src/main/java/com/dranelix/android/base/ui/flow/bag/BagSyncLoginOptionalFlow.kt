package com.dranelix.android.base.ui.flow.bag

import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow
import javax.inject.Inject

/**
 * Syncs the bag whether or not the user is signed in (the legacy observables pick the local or
 * the signed-in sync).
 */
class BagSyncLoginOptionalFlow @Inject constructor(bagObservables: BagOldObservables) :
    ObservableUiFlow<Product>(bagObservables.syncObservable)
