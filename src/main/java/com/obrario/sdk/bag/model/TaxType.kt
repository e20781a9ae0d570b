package com.obrario.sdk.bag.model

/** How duties and taxes are charged: paid by the shop (DDP), included in the prices (DDP_INCLUDED), or paid on delivery (DDU); VAT included in the prices, or US local sales tax (charged or estimated) added. */
enum class TaxType {
    DDP,
    DDP_INCLUDED,
    DDU,
    VAT_INCLUDED,
    US_LOCAL_SALES_TAX,
    US_LOCAL_ESTIMATED_TAX
}
