package com.obrario.sdk.bag.model

import java.io.Serializable

/** The bag as it would be in another country: lines still available there and lines that are not. */
data class BagPreview(
    val availableItems: List<BagItemPreview> = emptyList(),
    val unavailableItems: List<BagItemPreview> = emptyList()
) : Serializable {
    companion object {
        private const val serialVersionUID = 5051830475920318264L
    }
}

data class BagItemPreview(val partNumber: String = "", val quantity: Int = 0) : Serializable {
    companion object {
        private const val serialVersionUID = -8461124970112361025L
    }
}
