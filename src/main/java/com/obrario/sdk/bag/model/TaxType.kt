package com.obrario.sdk.bag.model

/** How duties and taxes are charged: paid by the shop (DDP), included in the prices (DDP_INCLUDED), or paid on delivery (DDU). */
enum class TaxType {
    DDP,
    DDP_INCLUDED,
    DDU
}
