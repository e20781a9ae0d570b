package com.dranelix.data.repositories.checkout

import com.dranelix.domain.checkout.repository.SupportedPaymentMethodsRepository
import javax.inject.Inject

/** Where the payment methods the configuration supports by country are kept; the interface asks nothing yet. */
class SupportedPaymentMethodsDataRepository @Inject constructor() : SupportedPaymentMethodsRepository
