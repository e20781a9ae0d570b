/*
 * Resolves the filters named by a parsed link into API filter objects wrapped in RxJava 2 Singles.
 * Category filters, and colour filters for designer and custom lists, are looked up through
 * LadObservables, and toSingle adapts their RxJava 1 results. Designer filters and all other
 * colour filters are built directly from the numeric last path value.
 */
package com.dranelix.android.base.utils;

import javax.inject.Inject;
import android.net.Uri;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.core.rx.observable.link.pojo.UrlParsedData;
import com.dranelix.api.client.lad.client.builder.filterable.filter.CategoryFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.ColourFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.DesignerFilter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class UrlFilterUtils extends UrlFilters {

    private final LadObservables ladObservables;

    @Inject

    public UrlFilterUtils(LadObservables ladObservables) {
        this.ladObservables = ladObservables;
    }

    @Override
    public Single<CategoryFilter> getCategoryFilter(String lastParamValue, UrlParsedData parsedUrlData, Uri uri) {
        // Copying into a new list means the append never writes into the list that getArguments
        // returned. For example, arguments ["a", "b"] with last value "c" query the keys ["a",
        // "b", "c"] in that order.
        List<String> filterUrlKeys = new ArrayList<>(parsedUrlData.getArguments());
        filterUrlKeys.add(lastParamValue);

        return toSingle(ladObservables.getCategoryFilterByUrlKeysObservable(filterUrlKeys));
    }

    @Override
    public Uri add3rdLevelFilterParam(Uri uri, UrlParsedData urlParsedData) {
        return null;
    }

    @Override
    public Single<DesignerFilter> getDesignerFilter(String lastParamValue, UrlParsedData parsedUrlData) {
        // Integer.valueOf runs before Single.just, so a non-numeric value such as "abc" throws
        // NumberFormatException to the caller instead of failing the returned Single; "42" builds
        // a filter with 42.
        return Single.just(new DesignerFilter(Integer.valueOf(lastParamValue), null, null, 0));
    }

    @Override
    public Single<ColourFilter> getColourFilter(String lastParamValue, UrlParsedData parsedUrlData) {
        // For these two promotion types the last value goes to the API as a URL key. Every other
        // type parses it as an integer, so "12" gives 12 and a non-numeric value throws
        // NumberFormatException from this call.
        switch (parsedUrlData.getPromotionType()) {
            case DESIGNER_LIST:
            case CUSTOM_LIST:
                return toSingle(ladObservables.getColourFilterByUrlKeyObservable(lastParamValue));
            default:
                return Single.just(new ColourFilter(Integer.valueOf(lastParamValue), null, 0));
        }
    }

    /**
     * The API observables are RxJava 1: the first filter found becomes the Single's value, and
     * none found its NoSuchElementException. Disposing the Single unsubscribes the request.
     */
    private static <T> Single<T> toSingle(final rx.Observable<T> observable) {
        return Single.create(emitter -> {
            final rx.Subscription subscription = observable.first().toSingle().subscribe(emitter::onSuccess, emitter::onError);
            emitter.setCancellable(subscription::unsubscribe);
        });
    }
}
