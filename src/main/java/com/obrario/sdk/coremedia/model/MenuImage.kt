package com.obrario.sdk.coremedia.model

import java.io.Serializable

/**
 * Entity that contains information about an image
 *
 * @property imageUrl A link to the image page
 * @property width The image width
 * @property height The image height
 */
class MenuImage(val imageUrl: String = "", val width: Int = 0, val height: Int = 0) : Serializable {
    companion object {
        /**
         * Keep fixed so images serialized earlier still deserialize.
         */
        private const val serialVersionUID = -8423273950908409542L
    }
}
