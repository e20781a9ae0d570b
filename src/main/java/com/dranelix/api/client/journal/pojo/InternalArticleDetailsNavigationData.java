package com.dranelix.api.client.journal.pojo;

/** The previous or next article: its id and headline. */
public class InternalArticleDetailsNavigationData {
    private Integer id;
    private InternalArticleDataTitle head;

    public Integer getId() {
        return id;
    }

    public InternalArticleDataTitle getTitle() {
        return head;
    }
}
