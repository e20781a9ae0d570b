/*
 * Builds observables that fetch article details from the journal API client for a URL kept in a
 * static field shared by all instances; set it with setCurrentArticleUrl before calling
 * getArticleDetails.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.dranelix.core.RxUtils;
import com.dranelix.api.client.journal.client.JournalApiClient;
import com.dranelix.api.client.journal.pojo.ArticleDetails;

import javax.inject.Inject;

import rx.Observable;

public class ArticleObservables {

    private final JournalApiClient apiClient;

    /**
     * Volatile, so a URL set on one thread is seen by later calls made on another thread.
     */
    private static volatile String currentArticleUrl = "";

    @Inject
    public ArticleObservables(JournalApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public Observable<ArticleDetails> getArticleDetails() {
        final String articleUrl = currentArticleUrl;
        return RxUtils.getObservable(() -> {
            // The URL is read when getArticleDetails() is called, not when this lambda runs.
            return apiClient.getArticle(articleUrl);
        });
    }

    public static void setCurrentArticleUrl(String articleUrl) {
        currentArticleUrl = articleUrl;
    }
}
