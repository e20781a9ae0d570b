/*
 * Carries two image URL strings for an article, a full-size one in full and a thumbnail in
 * thumbnail, reached through setImageFullUrl, setImageThumbnailUrl and their getters.
 */
package com.dranelix.api.client.journal.pojo;

/**
 * Represents full and thumbnail image URLs
 */
public class InternalArticleDataImageUrisData {

	/**
	 * The two fields are set independently, so either may be null while the other holds a URL.
	 */
	private String full;

	private String thumbnail;
	
    public void setImageFullUrl(String internalArticleDataImageFull) {
		this.full = internalArticleDataImageFull;
	}

    public String getImageFullUrl() {
		return this.full;
	}
    
    public void setImageThumbnailUrl(String internalArticleDataImageThumbnail) {
		this.thumbnail = internalArticleDataImageThumbnail;
	}

    public String getImageThumbnailUrl() {
		return this.thumbnail;
	}

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InternalArticleDataImageUrisData{");
        sb.append("full=").append(full);
        sb.append("thumbnail=").append(thumbnail);
        sb.append('}');
        return sb.toString();
    }
}
