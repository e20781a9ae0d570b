package com.dranelix.common.constants;

/**
 * Object containing common warning suppression annotation constants
 */
public final class Suppression {

    public static final String UNUSED = "unused";
    /**
     * The single shared instance. The private constructor prevents any other instance from being
     * created.
     */
    public static final Suppression INSTANCE = new Suppression();

    private Suppression() {
    }
}
