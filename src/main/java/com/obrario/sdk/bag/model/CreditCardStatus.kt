package com.obrario.sdk.bag.model

/** Whether the card paying for the bag is kept in the shopper's wallet. */
enum class CreditCardStatus {
    SAVED,
    NOT_SAVED
}
