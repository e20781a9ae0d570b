/*
 * Holds one designer attribute value, and its sequence is kept as a String rather than a number.
 */
package com.obrario.wcs.designer.pojo

internal data class InternalDesignerAttributeValue(val sequence: String, val label: String, val identifier: String)
