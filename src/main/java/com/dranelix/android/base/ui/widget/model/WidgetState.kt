package com.dranelix.android.base.ui.widget.model

import java.io.Serializable

/**
 * States of the content shown in a widget.
 */
sealed class WidgetState : Serializable {
    /**
     * Nothing here keeps numOfItems equal to the size of images.
     */
    data class Content(
        val numOfItems: Int,
        val images: List<WidgetImage>
    ) : WidgetState()

    data object Loading : WidgetState()
    data object Error : WidgetState()
}
