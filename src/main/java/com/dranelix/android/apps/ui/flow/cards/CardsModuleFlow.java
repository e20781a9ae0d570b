/*
 * Wraps an RxJava observable that emits lists pairing each category with its product summaries,
 * and hands it to the shared observable UI-flow base so consumers receive the cards module data
 * through that base.
 */
package com.dranelix.android.apps.ui.flow.cards;

import android.util.Pair;

import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import java.util.List;

import rx.Observable;

public class CardsModuleFlow extends ObservableUiFlow<List<Pair<Category, SummariesResponse>>> {
    public CardsModuleFlow(Observable<List<Pair<Category, SummariesResponse>>> cardsModuleObservable) {
        super(cardsModuleObservable);
    }
}
