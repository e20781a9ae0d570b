@file:JvmName("DesignerAttributeExtensions")

package com.dranelix.domain.productdetails.extensions

import com.obrario.sdk.product.model.Attribute
import com.obrario.sdk.product.model.AttributeValue

/** The attribute that names the designer (as the designers' category type names it); its value is the designer. */
const val DESIGNER_ATTRIBUTE_IDENTIFIER = "DESIGNER"

private fun List<Attribute>?.designerValue(): AttributeValue? =
    this?.firstOrNull { it.identifier.equals(DESIGNER_ATTRIBUTE_IDENTIFIER, ignoreCase = true) }?.values?.firstOrNull()

/** The designer's identifier (the one the user's favourite designers hold); empty without a designer attribute. */
fun List<Attribute>?.designerIdentifier(): String = designerValue()?.identifier.orEmpty()

/** The designer's name; empty without a designer attribute. */
fun List<Attribute>?.designerLabel(): String = designerValue()?.label.orEmpty()
