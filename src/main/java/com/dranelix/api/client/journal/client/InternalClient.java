package com.dranelix.api.client.journal.client;

import com.dranelix.api.client.journal.pojo.InternalArticleDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** The journal's editorial service. */
public interface InternalClient {

    /** One article, by the address the journal's lists and links give for it. */
    @GET
    Call<InternalArticleDetails> getArticle(@Url String articleUrl);
}
