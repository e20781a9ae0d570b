package com.dranelix.android.base.ui.base.viewholder

/**
 * A view component that is bound with the association to every item of specific type,
 * but the binding contains additional [payload]
 */
interface ViewHolderPayloadComponent<T : Any> : ViewHolderViewComponent<T> {

    /**
     * The payload is nullable, so implementations must also handle a bind without one.
     */
    fun bind(item: T, payload: Any?)
}
