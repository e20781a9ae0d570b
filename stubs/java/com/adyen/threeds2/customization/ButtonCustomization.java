/*
 * Stand-in for the Adyen 3-D Secure 2 SDK's button customisation (no registry serves that SDK):
 * it only keeps the colours the app sets for the challenge screen's buttons.
 */
package com.adyen.threeds2.customization;

public class ButtonCustomization {
    private String backgroundColor;
    private String textColor;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
