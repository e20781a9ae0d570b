package com.obrario.sdk.product.model

/**
 * A kind of product category the catalogue can be asked for by type (standard, sale, just in,
 * designers, ...), by its [key]; [parentKey] names the category it sits under, when it has one.
 */
abstract class AttributeCategoryType(val key: String, val parentKey: String?)
