/*
 * Declares one private string constant holding the prefix "manufacturer-".
 */
package com.dranelix.android.apps.ui.fragment.product_details.manufacturingdetails;

public final class ManufacturingDetailsViewModelKt {
   private static final String MANUFACTURER_KEY = "manufacturer-";
}
