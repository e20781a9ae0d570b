/*
 * Wraps one description string, which toString labels title rather than text.
 */
package com.dranelix.api.client.journal.pojo;

/**
 * Represents description details
 */
public class InternalArticleDataDescription {

	/**
	 * With no SerializedName, Gson's default mapping would use the key text.
	 */
	private String text;

    public void setText(String internalArticleDataImageUris) {
		this.text = internalArticleDataImageUris;
	}

    public String getText() {
		return this.text;
	}

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InternalArticleDataDescription{");
        sb.append("title=").append(text);
        sb.append('}');
        return sb.toString();
    }
}
