/*
 * Stand-in for the Adyen 3-D Secure 2 SDK's challenge screen customisation (no registry serves
 * that SDK): it only keeps the button customisation set for each kind of button.
 */
package com.adyen.threeds2.customization;

import java.util.EnumMap;
import java.util.Map;

public class UiCustomization {

    public enum ButtonType { VERIFY, CONTINUE, NEXT, CANCEL, RESEND }

    private final Map<ButtonType, ButtonCustomization> buttonCustomizations = new EnumMap<>(ButtonType.class);

    public void setButtonCustomization(ButtonCustomization buttonCustomization, ButtonType buttonType) {
        buttonCustomizations.put(buttonType, buttonCustomization);
    }

    public ButtonCustomization getButtonCustomization(ButtonType buttonType) {
        return buttonCustomizations.get(buttonType);
    }
}
