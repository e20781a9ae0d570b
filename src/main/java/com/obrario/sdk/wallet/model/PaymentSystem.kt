package com.obrario.sdk.wallet.model

/** Which card service takes a new card: the vault (YPAYMENT) or GPS. */
enum class PaymentSystem {
    YPAYMENT,
    GPS,
    UNKNOWN
}
