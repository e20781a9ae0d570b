/*
 * Holds one category's URL key, image URL and text colour, all settable, and reports whether that
 * colour is black.
 */
package com.dranelix.android.base.ui.model.pojo;

public class CategoryViewItem {

    private String urlKey;
    private String imageUrl;
    private String textColor;

    public CategoryViewItem(String urlKey, String imageUrl, String textColor) {
        this.urlKey = urlKey;
        this.imageUrl = imageUrl;
        this.textColor = textColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTextColor() {
        return textColor;
    }

    /** Whether the category's text is black (R.string.categories_black, "#000000"). */
    public boolean isTextBlack() {
        // Only the seven-character string "#000000" matches, ignoring case; shorter forms such as
        // "#000", names such as "black", and a null colour all give false.
        return "#000000".equalsIgnoreCase(textColor);
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }
}
