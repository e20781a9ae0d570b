package com.dranelix.android.base.core.rx.observable.api

/** Maps the answer of [GetBagWithFlagRequest] as [GetBagMapper] does. */
class GetBagWithFlagMapper(observables: BagNewObservables) : GetBagMapper(observables)
