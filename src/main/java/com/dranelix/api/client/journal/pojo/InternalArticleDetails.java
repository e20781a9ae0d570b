/*
 * Wraps the body of an article details payload in one InternalArticleDetailsData field, whose
 * toString output is labelled InternalBaseArticle with key article rather than the class and field
 * names.
 */
package com.dranelix.api.client.journal.pojo;

/**
 * Represents the article details payload.
 */
public class InternalArticleDetails {

	private InternalArticleDetailsData body;

    public void setInternalArticleDetailsData(InternalArticleDetailsData internalArticleDetailsData) {
        this.body = internalArticleDetailsData;
	}

    public InternalArticleDetailsData getInternalArticleDetailsData() {
        return this.body;
	}

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InternalBaseArticle{");
        sb.append("article=").append(body);
        sb.append('}');
        return sb.toString();
    }
}
