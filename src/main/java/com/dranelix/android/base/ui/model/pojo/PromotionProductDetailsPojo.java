package com.dranelix.android.base.ui.model.pojo;

/**
 * The notice a promotional product shows in place of its buy buttons: a line of text and, after it,
 * the HTML of the contact links.
 */
public class PromotionProductDetailsPojo {

    private String promotionalText;
    private String promotionalActionText;

    public String getPromotionalText() {
        return promotionalText;
    }

    public void setPromotionalText(String promotionalText) {
        this.promotionalText = promotionalText;
    }

    public String getPromotionalActionText() {
        return promotionalActionText;
    }

    public void setPromotionalActionText(String promotionalActionText) {
        this.promotionalActionText = promotionalActionText;
    }
}
