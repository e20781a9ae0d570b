package com.dranelix.android.base.core.rx.observable.api

/** [GetBagRequest] with the order messages flag always sent. */
class GetBagWithFlagRequest(observables: BagNewObservables, flag: Boolean) : GetBagRequest(observables, flag)
