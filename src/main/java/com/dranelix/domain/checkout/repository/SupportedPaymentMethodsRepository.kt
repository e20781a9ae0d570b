package com.dranelix.domain.checkout.repository

/** Where the payment methods the configuration supports by country are kept. */
interface SupportedPaymentMethodsRepository
