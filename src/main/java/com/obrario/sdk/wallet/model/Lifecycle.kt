package com.obrario.sdk.wallet.model

/** Whether a vaulted card is kept (saved to the wallet) or used for one order only. */
enum class Lifecycle(val value: String) {
    PERSISTENT("persistent"),
    TRANSIENT("transient")
}
