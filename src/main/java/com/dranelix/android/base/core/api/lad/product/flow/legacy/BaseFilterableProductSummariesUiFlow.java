/*
 * Fetches product summaries together with their filter metadata; on subscribe,
 * getSummariesAndFilterMetadata is wrapped in an observable and scheduled with Type.IO. Each fetch
 * reads the current country ISO and language, creates a fresh request builder from
 * requestBuilderProvider and the current filterState, and runs it. filterState is mutable shared
 * state: paginate, reset and addFilters change it in place, and the next subscription's fetch sees
 * those changes.
 */
package com.dranelix.android.base.core.api.lad.product.flow.legacy;

import androidx.fragment.app.Fragment;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.RequestBuilderProvider;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadata;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import rx.Observable;
import rx.Subscription;

public abstract class BaseFilterableProductSummariesUiFlow extends ObservableUiFlow<SummariesAndFilterMetadata> {

    final SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory;
    final protected CountryOldAppSetting countryOldAppSetting;
    final protected LanguageOldAppSetting languageOldAppSetting;
    RequestBuilderProvider requestBuilderProvider;
    /**
     * Created from the list type in the constructor; setFilterState can replace it but never with
     * null.
     */
    FilterState filterState;

    protected BaseFilterableProductSummariesUiFlow(SummariesAndFilterMetadataRequestBuilder.Factory abstractBuilderInjectionFactory,
                                                   CountryOldAppSetting countryOldAppSetting,
                                                   LanguageOldAppSetting languageOldAppSetting,
                                                   ListType listType,
                                                   RequestBuilderProvider requestBuilderProvider) {
        requestBuilderFactory = abstractBuilderInjectionFactory;
        this.countryOldAppSetting = countryOldAppSetting;
        this.languageOldAppSetting = languageOldAppSetting;
        this.requestBuilderProvider = requestBuilderProvider;
        filterState = new FilterState(listType);
    }

    @Override
    public Subscription subscribe(UiSafeObserver<SummariesAndFilterMetadata, ? extends Fragment> observer) {
        // A new observable is built on every subscribe and stored in the inherited field before
        // delegating.
        observable = this.schedule(getObservable(), Type.IO);
        return super.subscribe(observer);
    }

    private Observable<SummariesAndFilterMetadata> getObservable() {
        return RxUtils.getObservable(this::getSummariesAndFilterMetadata);
    }


    /**
     * Runs synchronously when the observable executes; country and language are read at that
     * moment, not at construction, and subclasses may override it.
     */
    protected SummariesAndFilterMetadata getSummariesAndFilterMetadata() {
        String countryIso = countryOldAppSetting.get().getCountryIso();
        Language language = languageOldAppSetting.get();
        return requestBuilderFactory.create(requestBuilderProvider, filterState).getProductSummariesAndFilterMetadata(countryIso, language);
    }

    /**
     * Only changes the state; no request is made until the next subscribe.
     */
    public void paginate(int newOffset) {
        filterState.paginate(newOffset);
    }

    public void reset() {
        filterState.reset();
    }

    @Deprecated
    public void addFilters(LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> filterMap) {
        filterState.addFilters(filterMap);
    }

    public FilterState getFilterState() {
        return filterState;
    }

    /**
     * A null argument is ignored and the current state is kept.
     */
    public void setFilterState(FilterState filterState) {
        if (filterState != null) {
            this.filterState = filterState;
        }
    }
}
