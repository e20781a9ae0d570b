/*
 * Wraps the standard set of image URLs for an article, stored in the field standard but reached
 * through setData and getData.
 */
package com.dranelix.api.client.journal.pojo;

/**
 * Represents the image URIs of an article
 */
public class InternalArticleDataImageUris {

	private InternalArticleDataImageUrisData standard;

    public void setData(InternalArticleDataImageUrisData internalArticleDataImageUrisData) {
		this.standard = internalArticleDataImageUrisData;
	}

    public InternalArticleDataImageUrisData getData() {
		return this.standard;
	}

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InternalArticleDataImageUris{");
        // Uses the nested object's toString, or prints null when nothing has been set.
        sb.append("standard=").append(standard);
        sb.append('}');
        return sb.toString();
    }
}
