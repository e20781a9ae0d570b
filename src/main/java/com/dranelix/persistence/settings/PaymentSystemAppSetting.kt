package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import com.obrario.sdk.wallet.model.PaymentSystem

/** The card service the last bag named (vault or GPS); the given default until a bag names one. */
class PaymentSystemAppSetting(store: KeyValueStore, defaultPaymentSystem: PaymentSystem) :
    AppSetting<PaymentSystem>(store, AppSetting.AppSettingKey.PAYMENT_SYSTEM, PaymentSystem::class.java, defaultPaymentSystem)
