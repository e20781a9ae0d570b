/*
 * Holds the neighbouring articles on either side of one article, each as an
 * InternalArticleDetailsNavigationData, with toString printing both.
 */
package com.dranelix.api.client.journal.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Represents previous and next article details
 */
public class InternalArticleDetailsNavigation {

    /**
     * Gson maps the JSON key previous onto this field, so renaming the Java field does not change
     * the wire name.
     */
    @SerializedName("previous")
    private InternalArticleDetailsNavigationData previousArticle;

    /**
     * Same mapping for the key next; when Gson finds no such key the field stays null.
     */
    @SerializedName("next")
    private InternalArticleDetailsNavigationData nextArticle;

    public void setPreviousArticle(InternalArticleDetailsNavigationData previousArticle) {
        this.previousArticle = previousArticle;
	}

    public InternalArticleDetailsNavigationData getPreviousArticle() {
        return this.previousArticle;
	}
    
    public void setNextArticle(InternalArticleDetailsNavigationData nextArticle) {
        this.nextArticle = nextArticle;
	}

    public InternalArticleDetailsNavigationData getNextArticle() {
        return this.nextArticle;
	}

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InternalArticleDetailsNavigation{");
        sb.append("previousArticle=").append(previousArticle);
        sb.append("nextArticle=").append(nextArticle);
        sb.append('}');
        return sb.toString();
    }
}
