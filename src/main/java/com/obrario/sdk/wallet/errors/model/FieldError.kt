/*
 * Declares a sealed class with no members of its own.
 */
package com.obrario.sdk.wallet.errors.model

sealed class FieldError {
}
