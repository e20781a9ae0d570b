package com.dranelix.api.client.journal.pojo;

import java.util.List;

/** One page of the journal's articles. */
public class InternalJournalArticles {
    private List<InternalArticle> articles;

    public List<InternalArticle> getArticles() {
        return articles;
    }
}
