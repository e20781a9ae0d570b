/*
 * Holds a designer attribute's identifier together with its list of values.
 */
package com.obrario.wcs.designer.pojo

internal data class InternalDesignerAttribute(val identifier: String, val values: List<InternalDesignerAttributeValue>)
