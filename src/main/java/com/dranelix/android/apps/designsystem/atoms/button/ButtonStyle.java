/*
 * Two singleton button styles, Dark and Light, map a ButtonState to a colour set, a ripple colour
 * and an optional border, all drawn from YnapTheme colours. colors picks four colours (container,
 * content, disabled container, disabled content), swaps to the error pair when the state is Error,
 * and passes them to ButtonColorDefaults.colorsOf. Dark returns no border, while Light builds one
 * for every state with a theme width and a colour that follows the state. Each method opens a
 * composer group on entry and closes it before returning; Light also wraps each theme read in a
 * nested group of its own.
 */
package com.dranelix.android.apps.designsystem.atoms.button;

import com.dranelix.android.apps.designsystem.theme.YnapColors;
import com.dranelix.android.apps.designsystem.theme.YnapTheme;

import unnamed.ButtonBorder;
import unnamed.ButtonColorDefaults;
import unnamed.ButtonColorSet;
import unnamed.ComposeContext;
import unnamed.ComposeContextImpl;
import unnamed.CompositionMarker;
import unnamed.CompositionMarkers;
import unnamed.SolidColorFill;
import unnamed.UnreachableHandler;

/**
 * colors and border depend on the button state, but the ripple colour does not; colours are passed
 * around as long values read from the theme.
 */
public interface ButtonStyle {
    ButtonColorSet colors(ButtonState buttonState, ComposeContext composer, int changed);

    long getRippleColor(ComposeContext composer, int changed);

    /**
     * Callers must handle a null result, because Dark always returns null here.
     */
    ButtonBorder border(ButtonState buttonState, ComposeContext composer, int changed);

    /**
     * Filled look: a primary container with onPrimary content, no border, and a ripple in the
     * content colour.
     */
    final class Dark implements ButtonStyle {
        public static final int $stable;
        public static final Dark INSTANCE;

        static {
            Dark dark = new Dark();
            INSTANCE = dark;
            $stable = 0;
        }

        private Dark() {
        }

        public long getRippleColor(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(-1379461256);
            CompositionMarker ambient = CompositionMarkers.current;
            // The ripple uses onPrimary, the same colour Dark uses for content outside the Error
            // state.
            long onPrimary_0d7_KjU = YnapTheme.INSTANCE.getColors(composerImpl, 6).getOnPrimary_0d7_KjU();
            composerImpl.endGroup(false);
            return onPrimary_0d7_KjU;
        }

        public ButtonColorSet colors(ButtonState buttonState, ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(330629643);
            CompositionMarker ambient = CompositionMarkers.current;
            // Dark reads the colour set once and reuses it for all four choices, so it needs no
            // per-branch groups, unlike Light.
            YnapColors colors = YnapTheme.INSTANCE.getColors(composerImpl, 6);
            ButtonColorDefaults defaults = ButtonColorDefaults.instance;
            ButtonState errorState = ButtonState.Error;
            // With Error the container is errorContainer and the content is error; with any other
            // state, for example Default, they are primary and onPrimary.
            long containerColor = buttonState == errorState ? colors.getErrorContainer_0d7_KjU() : colors.getPrimary_0d7_KjU();
            long contentColor = buttonState == errorState ? colors.getError_0d7_KjU() : colors.getOnPrimary_0d7_KjU();
            // For Error the disabled pair equals the enabled pair, so an Error button looks the
            // same enabled or disabled; for other states the disabled pair is outline with
            // secondary content.
            long disabledContainerColor = buttonState == errorState ? colors.getErrorContainer_0d7_KjU() : colors.getOutline_0d7_KjU();
            long disabledContentColor = buttonState == errorState ? colors.getError_0d7_KjU() : colors.getSecondary_0d7_KjU();
            // The four colours are passed in the order container, content, disabled container,
            // disabled content; swapping them would mix up the enabled and disabled looks.
            ButtonColorSet a = ButtonColorDefaults.colorsOf(containerColor, contentColor, disabledContainerColor, disabledContentColor, composerImpl);
            composerImpl.endGroup(false);
            return a;
        }

        /**
         * Dark has no outline: the group is closed and null is returned for every state.
         */
        public ButtonBorder border(ButtonState buttonState, ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(-662487535);
            CompositionMarker ambient = CompositionMarkers.current;
            composerImpl.endGroup(false);
            return null;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Dark)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 550246195;
        }

        public String toString() {
            return "Dark";
        }
    }

    /**
     * Outlined look: an onPrimary container with primary content, and a border whose colour
     * follows the state.
     */
    final class Light implements ButtonStyle {
        public static final int $stable;
        public static final Light INSTANCE;

        static {
            Light light = new Light();
            INSTANCE = light;
            $stable = 0;
        }

        private Light() {
        }

        public long getRippleColor(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(1048441978);
            CompositionMarker ambient = CompositionMarkers.current;
            // The ripple uses primary, which matches Light's content colour outside the Error
            // state.
            long primary_0d7_KjU = YnapTheme.INSTANCE.getColors(composerImpl, 6).getPrimary_0d7_KjU();
            composerImpl.endGroup(false);
            return primary_0d7_KjU;
        }

        public ButtonColorSet colors(ButtonState buttonState, ComposeContext composer, int changed) {
            long containerColor;
            long contentColor;
            long disabledContainerColor;
            long disabledContentColor;
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(-1773315001);
            CompositionMarker ambient = CompositionMarkers.current;
            ButtonColorDefaults defaults = ButtonColorDefaults.instance;
            ButtonState errorState = ButtonState.Error;
            // Each branch opens a group with its own key before reading the theme, and the single
            // endGroup after the if closes whichever group was opened, so each colour choice sits
            // in exactly one group.
            if (buttonState == errorState) {
                composerImpl.startGroup(946305525);
                containerColor = YnapTheme.INSTANCE.getColors(composerImpl, 6).getErrorContainer_0d7_KjU();
            } else {
                composerImpl.startGroup(946306384);
                containerColor = YnapTheme.INSTANCE.getColors(composerImpl, 6).getOnPrimary_0d7_KjU();
            }
            // This must stay after both branches; moving it into one branch would leave the other
            // branch's group unclosed.
            composerImpl.endGroup(false);
            if (buttonState == errorState) {
                composerImpl.startGroup(946308588);
                contentColor = YnapTheme.INSTANCE.getColors(composerImpl, 6).getError_0d7_KjU();
            } else {
                composerImpl.startGroup(946309166);
                contentColor = YnapTheme.INSTANCE.getColors(composerImpl, 6).getPrimary_0d7_KjU();
            }
            composerImpl.endGroup(false);
            // Outside the Error state the disabled container stays onPrimary, the same as the
            // enabled container, so disabling changes only the content colour.
            if (buttonState == errorState) {
                composerImpl.startGroup(946311637);
                disabledContainerColor = YnapTheme.INSTANCE.getColors(composerImpl, 6).getErrorContainer_0d7_KjU();
            } else {
                composerImpl.startGroup(946312496);
                disabledContainerColor = YnapTheme.INSTANCE.getColors(composerImpl, 6).getOnPrimary_0d7_KjU();
            }
            composerImpl.endGroup(false);
            if (buttonState == errorState) {
                composerImpl.startGroup(946314956);
                disabledContentColor = YnapTheme.INSTANCE.getColors(composerImpl, 6).getError_0d7_KjU();
            } else {
                composerImpl.startGroup(946315534);
                // Outside the Error state, disabled content uses outline instead of primary.
                disabledContentColor = YnapTheme.INSTANCE.getColors(composerImpl, 6).getOutline_0d7_KjU();
            }
            composerImpl.endGroup(false);
            ButtonColorSet a = ButtonColorDefaults.colorsOf(containerColor, contentColor, disabledContainerColor, disabledContentColor, composerImpl);
            // Closes the method's outer group; the four branch groups are already closed by this
            // point.
            composerImpl.endGroup(false);
            return a;
        }

        public ButtonBorder border(ButtonState buttonState, ComposeContext composer, int changed) {
            long primary_0d7_KjU;
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(1799790849);
            CompositionMarker ambient = CompositionMarkers.current;
            // Loading, Success and Default share a primary border, Error uses error, and Disabled
            // uses outline; for example, Success gives a primary-coloured border.
            switch (buttonState) {
                case Loading:
                case Success:
                case Default:
                    composerImpl.startGroup(-1272808760);
                    primary_0d7_KjU = YnapTheme.INSTANCE.getColors(composerImpl, 6).getPrimary_0d7_KjU();
                    composerImpl.endGroup(false);
                    break;
                case Error:
                    composerImpl.startGroup(-1272807482);
                    primary_0d7_KjU = YnapTheme.INSTANCE.getColors(composerImpl, 6).getError_0d7_KjU();
                    composerImpl.endGroup(false);
                    break;
                case Disabled:
                    composerImpl.startGroup(-1272806168);
                    primary_0d7_KjU = YnapTheme.INSTANCE.getColors(composerImpl, 6).getOutline_0d7_KjU();
                    composerImpl.endGroup(false);
                    break;
                // Every one of the five constants is listed above, so an enum value cannot reach
                // this branch; a null state throws at the switch before any case runs.
                default:
                    composerImpl.startGroup(-1272811734);
                    composerImpl.endGroup(false);
                    UnreachableHandler.raise();
                    return null;
            }
            // The width comes from the theme's border sizes and is the same for every state; only
            // the colour changes.
            float s_D9Ej5fM = YnapTheme.INSTANCE.getBorders(composerImpl, 6).getS_D9Ej5fM();
            // The chosen colour is wrapped in a SolidColorFill, so the border is a single flat
            // colour.
            ButtonBorder border = new ButtonBorder(s_D9Ej5fM, new SolidColorFill(primary_0d7_KjU));
            composerImpl.endGroup(false);
            return border;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Light)) {
                return false;
            }
            return true;
        }

        /**
         * The hash is constant because all Light instances compare equal.
         */
        public int hashCode() {
            return -114621191;
        }

        public String toString() {
            return "Light";
        }
    }
}
