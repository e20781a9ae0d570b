/*
 * Picks one of two singleton layout kinds, Phone and Tablet, for a product carousel. The
 * companion's of method chooses between them from a scale factor and an ordinal. Callers test the
 * result with isTablet, which holds only for Tablet.
 */
package com.dranelix.android.apps.ui.viewtag.event.productcarousel.model;

public interface ProductCarouselLayoutType {
    public static final Companion Companion_2 = Companion.$$INSTANCE;

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Tablet is chosen when scaleFactor exceeds 1 and ordinal is not 15, or whenever ordinal
         * is 0. For example, (2, 3) gives Tablet, (2, 15) gives Phone, (1, 0) gives Tablet and (1,
         * 5) gives Phone.
         */
        public final ProductCarouselLayoutType of(int scaleFactor, int ordinal) {
            return ((scaleFactor > 1 && ordinal != 15) || ordinal == 0) ? ProductCarouselLayoutType.Tablet.INSTANCE : ProductCarouselLayoutType.Phone.INSTANCE;
        }
    }

    public static final class Phone implements ProductCarouselLayoutType {
        public static final int $stable = 0;
        public static final Phone INSTANCE = new Phone();

        private Phone() {
        }

        /**
         * Equality is by type, so any Phone equals INSTANCE.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Phone;
        }

        @Override
        public int hashCode() {
            return 409579431;
        }

        @Override
        public boolean isTablet() {
            return ProductCarouselLayoutType.super.isTablet();
        }

        @Override
        public String toString() {
            return "Phone";
        }
    }

    public static final class Tablet implements ProductCarouselLayoutType {
        public static final int $stable = 0;
        public static final Tablet INSTANCE = new Tablet();

        private Tablet() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Tablet;
        }

        @Override
        public int hashCode() {
            return -80276659;
        }

        @Override
        public boolean isTablet() {
            return ProductCarouselLayoutType.super.isTablet();
        }

        @Override
        public String toString() {
            return "Tablet";
        }
    }

    public static final class DefaultImpls {
    }

    /**
     * Both singletons delegate here, so the answer rests solely on the instanceof check.
     */
    default boolean isTablet() {
        return this instanceof Tablet;
    }
}
