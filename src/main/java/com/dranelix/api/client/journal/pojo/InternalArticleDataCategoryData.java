/*
 * Holds a single text value for a series entry, filled from a JSON key named title.
 */
package com.dranelix.api.client.journal.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Represents series details
 */
public class InternalArticleDataCategoryData {

    /**
     * Gson reads and writes this field under the key title, not text.
     */
    @SerializedName("title")
	private String text;

    public void setText(String subcategoryTitle) {
		this.text = subcategoryTitle;
	}

    public String getText() {
		return this.text;
	}

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InternalArticleDataSeries{");
        sb.append("title=").append(text);
        sb.append('}');
        return sb.toString();
    }
}
