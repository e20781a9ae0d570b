package com.dranelix.android.base.core.rx.observable.api

/** Maps the answer of [SetPromotionRequestCall] as [DeletePromotionMapper] does. */
class SetPromotionMapper(observables: BagNewObservables) : DeletePromotionMapper(observables)
