package com.dranelix.android.base.ui.wallet.viewmodel

import androidx.lifecycle.h0
import androidx.lifecycle.k0
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.wallet.domain.GetPaymentMethodsUseCase
import com.dranelix.android.base.ui.wallet.domain.RemoveCardUseCase

class WalletViewModelFactory(private val networkLiveData: NetworkLiveData,
							 private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
							 private val removeCardUseCase: RemoveCardUseCase)
	: k0.b_2 {
	/**
	 * modelClass is ignored and a WalletViewModel is always built; the cast is unchecked, so
	 * asking for another type fails only where the result is used.
	 */
	override fun <T : h0?> create(modelClass: Class<T>): T = WalletViewModel(networkLiveData, getPaymentMethodsUseCase, removeCardUseCase) as T
}
