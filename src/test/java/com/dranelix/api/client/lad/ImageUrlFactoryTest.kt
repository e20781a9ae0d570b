/*
 * Checks ImageUrlFactory's picture addresses and ImageShot.from's parsing of shot codes, with no
 * network involved.
 */
package com.dranelix.api.client.lad

import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.lad.client.ImageShot
import com.dranelix.api.client.lad.client.ImageSize
import com.dranelix.api.client.lad.client.ImageUrlFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ImageUrlFactoryTest {

    @Test
    fun pictureAddressNamesProductViewAndSizeOnTheBrandsSite() {
        val nap = ImageUrlFactory(Brand.NAP).geImageUrl("1001", ImageShot.OU, ImageSize.M2)
        // Only the part after the host is compared, so the brand's host may vary. Product 1001
        // with shot OU and size M2 gives 1001_ou_m2.jpg under that product's folder, and MRP's
        // address for the same inputs must differ.
        assertEquals("/images/products/1001/1001_ou_m2.jpg", nap.substringAfter(".example"))
        assertNotEquals(nap, ImageUrlFactory(Brand.MRP).geImageUrl("1001", ImageShot.OU, ImageSize.M2))
    }

    @Test
    fun shotCodesAreReadInAnyCaseAndUnknownOnesRefused() {
        assertEquals(ImageShot.E6, ImageShot.from("E6"))
        assertEquals(ImageShot.CU, ImageShot.from("cu"))
        // runCatching captures the thrown exception so its exact class can be compared; a subclass
        // of IllegalArgumentException would fail this check.
        assertEquals(IllegalArgumentException::class.java, runCatching { ImageShot.from("zz") }.exceptionOrNull()?.javaClass)
    }
}
