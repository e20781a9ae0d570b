/*
 * Classifies a widget's size in dp into one of six fixed size classes and gives each class its
 * image count, image dimensions and text width. Each data object builds its bounding DpSize from
 * calculateDpByGridSize, so the bounds are 72, 183 or 294 dp wide and 72 or 146 dp tall. Each
 * object's isCorrectWidth checks a size against its own bounds and those of sibling objects. The
 * companion's from tries these checks in a fixed order, and get lists the six bounding sizes.
 */
package com.dranelix.android.base.ui.widget.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * dpSize is the largest size each class is built for; the checks below compare incoming sizes
 * against it and against sibling objects' dpSize.
 */
sealed class WidgetSizes(val dpSize: DpSize) {
    /**
     * The two classes with imageCount 0 also report image width and height of 0 dp.
     */
    abstract val imageCount: Int
    abstract val imageWidth: Dp
    abstract val imageHeight: Dp
    abstract val textWidth: Dp

    /**
     * Despite the name, every override tests height as well as width.
     */
    abstract fun isCorrectWidth(size: DpSize): Boolean

    data object SmallSingleLine : WidgetSizes(
        DpSize(
            calculateDpByGridSize(1f).dp,
            calculateDpByGridSize(1f).dp
        )
    ) {
        override val imageCount: Int
            get() = 0

        override val imageWidth: Dp
            get() = 0.dp

        override val imageHeight: Dp
            get() = 0.dp

        override val textWidth: Dp
            get() = 110.dp

        override fun isCorrectWidth(size: DpSize): Boolean {
            // Accepts any size up to 72 x 72 dp, including sizes smaller than that.
            return size.height <= dpSize.height && size.width <= dpSize.width
        }
    }

    data object MediumSingleLine : WidgetSizes(
        DpSize(
            calculateDpByGridSize(2.5f).dp,
            calculateDpByGridSize(1f).dp
        )
    ) {
        override val imageCount: Int
            get() = 1

        override val imageWidth: Dp
            get() = 70.dp

        override val imageHeight: Dp
            get() = 90.dp

        override val textWidth: Dp
            get() = 110.dp

        override fun isCorrectWidth(size: DpSize): Boolean {
            // Width must lie in (72, 183] dp; height is both at most and at least 72, so it must
            // be exactly 72 dp.
            return size.width > SmallSingleLine.dpSize.width &&
                    size.width <= dpSize.width &&
                    size.height <= dpSize.height &&
                    size.height >= SmallSingleLine.dpSize.height
        }
    }

    data object LargeSingleLine : WidgetSizes(
        DpSize(
            calculateDpByGridSize(4f).dp,
            calculateDpByGridSize(1f).dp
        )
    ) {
        override val imageCount: Int
            get() = 3

        override val imageWidth: Dp
            get() = 70.dp

        override val imageHeight: Dp
            get() = 90.dp

        override val textWidth: Dp
            get() = 85.dp

        override fun isCorrectWidth(size: DpSize): Boolean {
            // Width has no upper limit beyond 183 dp, and height must again be exactly 72 dp.
            return size.width > MediumSingleLine.dpSize.width
                && size.height <= dpSize.height
                && size.height >= MediumSingleLine.dpSize.height
        }
    }

    data object SmallHorizontal : WidgetSizes(
        DpSize(
            calculateDpByGridSize(1f).dp,
            calculateDpByGridSize(2f).dp
        )
    ) {
        override val imageCount: Int
            get() = 0

        override val imageWidth: Dp
            get() = 0.dp

        override val imageHeight: Dp
            get() = 0.dp

        override val textWidth: Dp
            get() = 110.dp

        override fun isCorrectWidth(size: DpSize): Boolean {
            // Height has no upper limit, so any size 72 dp wide or narrower and at least 72 dp
            // tall passes.
            return size.height >= SmallSingleLine.dpSize.height
                && size.width <= dpSize.width
        }
    }

    data object MediumHorizontal : WidgetSizes(
        DpSize(
            calculateDpByGridSize(2.5f).dp,
            calculateDpByGridSize(2f).dp
        )
    ) {
        override val imageCount: Int
            get() = 1

        override val imageWidth: Dp
            get() = 100.dp

        override val imageHeight: Dp
            get() = 130.dp

        override val textWidth: Dp
            get() = 110.dp

        override fun isCorrectWidth(size: DpSize): Boolean {
            // Width in (72, 183] dp and height in (72, 146] dp.
            return size.width > SmallHorizontal.dpSize.width
                && size.width <= dpSize.width
                && size.height <= dpSize.height
                && size.height > MediumSingleLine.dpSize.height
        }
    }

    data object LargeHorizontal : WidgetSizes(
        DpSize(
            calculateDpByGridSize(4f).dp,
            calculateDpByGridSize(2f).dp
        )
    ) {
        override val imageCount: Int
            get() = 2

        override val imageWidth: Dp
            get() = 100.dp

        override val imageHeight: Dp
            get() = 130.dp

        override val textWidth: Dp
            get() = 85.dp

        override fun isCorrectWidth(size: DpSize): Boolean {
            // Width above 183 dp with no upper limit, and height in (72, 146] dp.
            return size.width > MediumHorizontal.dpSize.width
                && size.height <= dpSize.height
                && size.height > LargeSingleLine.dpSize.height
        }
    }

    companion object {
        fun from(size: DpSize): WidgetSizes {
            // Order decides overlaps: 72 x 72 passes both SmallSingleLine and SmallHorizontal, but
            // returns SmallSingleLine because that check comes first.
            return when {
                LargeSingleLine.isCorrectWidth(size) -> LargeSingleLine
                MediumSingleLine.isCorrectWidth(size) -> MediumSingleLine
                SmallSingleLine.isCorrectWidth(size) -> SmallSingleLine
                SmallHorizontal.isCorrectWidth(size) -> SmallHorizontal
                MediumHorizontal.isCorrectWidth(size) -> MediumHorizontal
                // A size matching none of the six checks, such as 200 x 160 or 100 x 50, reaches
                // the exception.
                LargeHorizontal.isCorrectWidth(size) -> LargeHorizontal
                else -> throw IllegalArgumentException("\uD83D\uDCA5 Unknown size: $size")
            }
        }

        /**
         * All six sizes differ, so the set holds six entries.
         */
        fun get(): Set<DpSize> {
            return setOf(
                SmallSingleLine.dpSize,
                MediumSingleLine.dpSize,
                LargeSingleLine.dpSize,
                SmallHorizontal.dpSize,
                MediumHorizontal.dpSize,
                LargeHorizontal.dpSize
            )
        }

        // 74 dp per grid cell, minus 2 dp.
        fun calculateDpByGridSize(gridSize: Float): Int {
            // For example, 2.5 grid cells gives 74 × 2.5 = 185, and toInt then minus 2 gives 183.
            // One cell gives 72, two give 146 and four give 294.
            return (74 * gridSize).toInt() - 2
        }
    }
}
