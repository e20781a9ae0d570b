package com.dranelix.api.client.journal.pojo;

/** An article's picture: the addresses of its sizes. */
public class InternalArticleDataImage {
    private InternalArticleDataImageUris uris;

    public InternalArticleDataImageUris getUris() {
        return uris;
    }
}
