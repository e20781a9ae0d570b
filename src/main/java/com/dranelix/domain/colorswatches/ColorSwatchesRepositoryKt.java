/*
 * Holds one private constant, a comma, named as the part-number separator.
 */
package com.dranelix.domain.colorswatches;

public final class ColorSwatchesRepositoryKt {
    private static final String PART_NUMBER_SEPARATOR = ",";
}
