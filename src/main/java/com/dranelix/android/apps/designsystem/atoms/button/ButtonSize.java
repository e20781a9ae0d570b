/*
 * Defines four singleton button size variants (Large, LargeCompact, Medium and Small), each giving
 * a height, icon size, loading-dot size, text style and corner shape. Height, icon size, text
 * style and shape are read from YnapTheme through the composer passed in. The dot size is a fixed
 * float for each variant. Every getter casts the composer to ComposeContextImpl, opens a group,
 * reads its value, closes the group and returns, so callers must pass a ComposeContextImpl.
 * Equality goes by variant type, so every instance of one variant equals every other.
 */
package com.dranelix.android.apps.designsystem.atoms.button;

import com.dranelix.android.apps.designsystem.theme.YnapTheme;

import unnamed.ComposeContext;
import unnamed.ComposeContextImpl;
import unnamed.CompositionMarker;
import unnamed.CompositionMarkers;
import unnamed.CornerShape;
import unnamed.DimensionCompanion;
import unnamed.Dimensions;
import unnamed.TypographyStyle;

/**
 * Every method takes the composer and a changed flag; no implementation here reads changed, so the
 * result depends only on the variant and the current theme.
 */
public interface ButtonSize {
    float getHeight(ComposeContext composer, int changed);

    float getIconSize(ComposeContext composer, int changed);

    /**
     * Implementations return a literal rather than a theme value: 16 for Large, 12 for Medium, and
     * 8 for LargeCompact and Small.
     */
    float getAnimationDotsSize(ComposeContext composer, int changed);

    TypographyStyle getTextStyle(ComposeContext composer, int changed);

    CornerShape getShape(ComposeContext composer, int changed);

    /**
     * Biggest variant: large button height, the standard icon size, bodyLarge text and the largest
     * loading dots.
     */
    final class Large implements ButtonSize {
        public static final int $stable;
        public static final Large INSTANCE;

        static {
            // The constructor is private, so this static block creates the one instance the class
            // makes, and callers reach it through INSTANCE.
            Large large = new Large();
            INSTANCE = large;
            $stable = 0;
        }

        private Large() {
        }

        public float getHeight(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            // The group opened here is closed before the value is returned; returning before
            // endGroup would leave the group open in the composer.
            composerImpl.startGroup(1903283316);
            CompositionMarker ambient = CompositionMarkers.current;
            // Large and LargeCompact both read the large button height, so the two variants are
            // equally tall and differ only in dot size and text style.
            float largeButtonHeight_D9Ej5fM = YnapTheme.INSTANCE.getSizes(composerImpl, 6).getLargeButtonHeight_D9Ej5fM();
            composerImpl.endGroup(false);
            return largeButtonHeight_D9Ej5fM;
        }

        public float getAnimationDotsSize(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(-99494712);
            CompositionMarker ambient = CompositionMarkers.current;
            DimensionCompanion dimensionCompanion = Dimensions.companion;
            composerImpl.endGroup(false);
            // Fixed at 16 whatever the theme; this is twice the 8 used by LargeCompact and Small.
            return 16.0f;
        }

        public float getIconSize(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(116354574);
            CompositionMarker ambient = CompositionMarkers.current;
            // Large, LargeCompact and Medium share the theme's standard icon size; only Small
            // reads a separate small icon size.
            float iconSize_D9Ej5fM = YnapTheme.INSTANCE.getSizes(composerImpl, 6).getIconSize_D9Ej5fM();
            composerImpl.endGroup(false);
            return iconSize_D9Ej5fM;
        }

        public TypographyStyle getTextStyle(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(-297164276);
            CompositionMarker ambient = CompositionMarkers.current;
            // Only Large uses bodyLarge; LargeCompact and Medium use bodyMedium, and Small uses
            // bodySmall.
            TypographyStyle bodyLarge = YnapTheme.INSTANCE.getTypography(composerImpl, 6).getPrimary().getBodyLarge();
            composerImpl.endGroup(false);
            return bodyLarge;
        }

        public CornerShape getShape(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(-529380015);
            CompositionMarker ambient = CompositionMarkers.current;
            // All four variants return the same xs shape, so corner rounding does not change with
            // size.
            CornerShape xs = YnapTheme.INSTANCE.getShapes(composerImpl, 6).getXs();
            composerImpl.endGroup(false);
            return xs;
        }

        /**
         * Any object that is a Large counts as equal, which matches identity in practice because
         * INSTANCE is the only Large the class creates.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Large)) {
                return false;
            }
            return true;
        }

        /**
         * A constant hash keeps hashCode consistent with equals, since all Large instances are
         * equal.
         */
        public int hashCode() {
            return 1531610222;
        }

        public String toString() {
            return "Large";
        }
    }

    /**
     * Same height and icon size as Large, but with bodyMedium text and 8-unit dots, making a
     * tighter large button.
     */
    final class LargeCompact implements ButtonSize {
        public static final int $stable;
        public static final LargeCompact INSTANCE;

        static {
            LargeCompact largeCompact = new LargeCompact();
            INSTANCE = largeCompact;
            $stable = 0;
        }

        private LargeCompact() {
        }

        public float getHeight(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(1324701019);
            CompositionMarker ambient = CompositionMarkers.current;
            float largeButtonHeight_D9Ej5fM = YnapTheme.INSTANCE.getSizes(composerImpl, 6).getLargeButtonHeight_D9Ej5fM();
            composerImpl.endGroup(false);
            return largeButtonHeight_D9Ej5fM;
        }

        public float getAnimationDotsSize(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(-241236345);
            CompositionMarker ambient = CompositionMarkers.current;
            DimensionCompanion dimensionCompanion = Dimensions.companion;
            composerImpl.endGroup(false);
            // Half of Large's 16, and the same as Small.
            return 8.0f;
        }

        public float getIconSize(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(495293057);
            CompositionMarker ambient = CompositionMarkers.current;
            float iconSize_D9Ej5fM = YnapTheme.INSTANCE.getSizes(composerImpl, 6).getIconSize_D9Ej5fM();
            composerImpl.endGroup(false);
            return iconSize_D9Ej5fM;
        }

        public TypographyStyle getTextStyle(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(172393667);
            CompositionMarker ambient = CompositionMarkers.current;
            // Uses the same text style as Medium, even though its height comes from the large
            // button height.
            TypographyStyle bodyMedium = YnapTheme.INSTANCE.getTypography(composerImpl, 6).getPrimary().getBodyMedium();
            composerImpl.endGroup(false);
            return bodyMedium;
        }

        public CornerShape getShape(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(1137218014);
            CompositionMarker ambient = CompositionMarkers.current;
            CornerShape xs = YnapTheme.INSTANCE.getShapes(composerImpl, 6).getXs();
            composerImpl.endGroup(false);
            return xs;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LargeCompact)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1757800747;
        }

        public String toString() {
            return "LargeCompact";
        }
    }

    /**
     * The only variant that reads the theme's plain button height rather than the large or small
     * height.
     */
    final class Medium implements ButtonSize {
        public static final int $stable;
        public static final Medium INSTANCE;

        static {
            Medium medium = new Medium();
            INSTANCE = medium;
            $stable = 0;
        }

        private Medium() {
        }

        public float getHeight(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(1290330670);
            CompositionMarker ambient = CompositionMarkers.current;
            float buttonHeight_D9Ej5fM = YnapTheme.INSTANCE.getSizes(composerImpl, 6).getButtonHeight_D9Ej5fM();
            composerImpl.endGroup(false);
            return buttonHeight_D9Ej5fM;
        }

        public float getAnimationDotsSize(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(-666246054);
            CompositionMarker ambient = CompositionMarkers.current;
            DimensionCompanion dimensionCompanion = Dimensions.companion;
            composerImpl.endGroup(false);
            // Sits between Small's 8 and Large's 16.
            return 12.0f;
        }

        public float getIconSize(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(1730114516);
            CompositionMarker ambient = CompositionMarkers.current;
            float iconSize_D9Ej5fM = YnapTheme.INSTANCE.getSizes(composerImpl, 6).getIconSize_D9Ej5fM();
            composerImpl.endGroup(false);
            return iconSize_D9Ej5fM;
        }

        public TypographyStyle getTextStyle(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(1795932054);
            CompositionMarker ambient = CompositionMarkers.current;
            TypographyStyle bodyMedium = YnapTheme.INSTANCE.getTypography(composerImpl, 6).getPrimary().getBodyMedium();
            composerImpl.endGroup(false);
            return bodyMedium;
        }

        public CornerShape getShape(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(-1107788559);
            CompositionMarker ambient = CompositionMarkers.current;
            CornerShape xs = YnapTheme.INSTANCE.getShapes(composerImpl, 6).getXs();
            composerImpl.endGroup(false);
            return xs;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Medium)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 267185314;
        }

        public String toString() {
            return "Medium";
        }
    }

    /**
     * The only variant that reads the theme's small button height and small icon size; it pairs
     * them with bodySmall text.
     */
    final class Small implements ButtonSize {
        public static final int $stable;
        public static final Small INSTANCE;

        static {
            Small small = new Small();
            INSTANCE = small;
            $stable = 0;
        }

        private Small() {
        }

        public float getHeight(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(1008995624);
            CompositionMarker ambient = CompositionMarkers.current;
            float smallButtonHeight_D9Ej5fM = YnapTheme.INSTANCE.getSizes(composerImpl, 6).getSmallButtonHeight_D9Ej5fM();
            composerImpl.endGroup(false);
            return smallButtonHeight_D9Ej5fM;
        }

        public float getAnimationDotsSize(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(-993782404);
            CompositionMarker ambient = CompositionMarkers.current;
            DimensionCompanion dimensionCompanion = Dimensions.companion;
            composerImpl.endGroup(false);
            return 8.0f;
        }

        public float getIconSize(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(-777933118);
            CompositionMarker ambient = CompositionMarkers.current;
            // Unlike the other three variants, Small reads smallIconSize rather than iconSize.
            float smallIconSize_D9Ej5fM = YnapTheme.INSTANCE.getSizes(composerImpl, 6).getSmallIconSize_D9Ej5fM();
            composerImpl.endGroup(false);
            return smallIconSize_D9Ej5fM;
        }

        public TypographyStyle getTextStyle(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(-1191451968);
            CompositionMarker ambient = CompositionMarkers.current;
            // bodySmall is used only by this variant.
            TypographyStyle bodySmall = YnapTheme.INSTANCE.getTypography(composerImpl, 6).getPrimary().getBodySmall();
            composerImpl.endGroup(false);
            return bodySmall;
        }

        public CornerShape getShape(ComposeContext composer, int changed) {
            ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
            composerImpl.startGroup(-1423667707);
            CompositionMarker ambient = CompositionMarkers.current;
            CornerShape xs = YnapTheme.INSTANCE.getShapes(composerImpl, 6).getXs();
            composerImpl.endGroup(false);
            return xs;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Small)) {
                return false;
            }
            return true;
        }

        /**
         * The hash is constant because every Small equals every other Small.
         */
        public int hashCode() {
            return 1538416186;
        }

        public String toString() {
            return "Small";
        }
    }
}
