package com.dranelix.api.client.event.pojo.newcms

import com.dranelix.api.client.event.pojo.InternalDesignerPreRegBackground
import com.dranelix.api.client.event.pojo.InternalDesignerPreRegMedia

/**
 * JSON Object for the deserialized cms details for a designer
 *
 * @see InternalSubHeading
 * @see InternalDesignerPreRegMedia
 * @see InternalDesignerPreRegBackground
 *
 */
data class InternalCMSDesignerPreRegDetails(

        val brandUrlKey: String? = null,
        val brandDescription: String? = null,
        val backgroundImage: InternalDesignerPreRegBackground? = null,
        val logoImageUrl: String? = null,
        val subHeading: InternalSubHeading? = null,
        val media: InternalDesignerPreRegMedia? = null,
        val shareUrl: String? = null,
        val shareCopy: String? = null,
        val submissionUrl: String? = null

)
