/*
 * Rx function that turns a category list into an Observable that emits each category in list order
 * and then completes.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.product.model.Category
import rx.Observable
import rx.functions.Func1

@PublishedApi
internal object TopCategoriesToObservable : Func1<List<Category>, Observable<Category>> {
	override fun call(it: List<Category>): Observable<Category> =
			Observable.from(it)
}
