/*
 * Wraps a Kotlin lambda in the SDK's Function interface, and apply passes its input straight to
 * that lambda.
 */
package com.obrario.wcs.designer.getdesigners

import com.obrario.sdk.core.functions.Function

private class FunctionAdapter(
                private val function: (Any?) -> Any?
) : Function<Any?, Any?> {
    
    override fun apply(input: Any?): Any? = function(input)

}
