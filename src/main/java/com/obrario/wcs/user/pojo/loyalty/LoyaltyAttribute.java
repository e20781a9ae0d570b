/*
 * Models loyalty attributes as a closed set of singletons, each carrying a fixed attribute name,
 * with LoyaltyConsent as the only one declared here.
 */
package com.obrario.wcs.user.pojo.loyalty;

public abstract class LoyaltyAttribute {

    /**
     * Being private, the constructor can be called only from classes nested inside this one, so no
     * outside class can extend it.
     */
    private LoyaltyAttribute(String attributeName) {
        this.attributeName = attributeName;
    }

    private final String attributeName;

    public final String getAttributeName() {
        return attributeName;
    }

    public static final class LoyaltyConsent extends LoyaltyAttribute {
        public static final LoyaltyConsent INSTANCE = new LoyaltyConsent();

        private LoyaltyConsent() {
            super("maLoyaltyConsent");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LoyaltyConsent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash agrees with equals, which treats every LoyaltyConsent as equal.
            return -970183367;
        }

        @Override
        public String toString() {
            return "LoyaltyConsent";
        }
    }
}
