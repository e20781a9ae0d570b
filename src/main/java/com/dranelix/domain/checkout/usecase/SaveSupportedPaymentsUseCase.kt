package com.dranelix.domain.checkout.usecase

import com.dranelix.domain.checkout.repository.SupportedPaymentMethodsRepository
import javax.inject.Inject

/** Keeps the payment methods the remote configuration supports, by country. */
class SaveSupportedPaymentsUseCase @Inject constructor(private val repository: SupportedPaymentMethodsRepository)
