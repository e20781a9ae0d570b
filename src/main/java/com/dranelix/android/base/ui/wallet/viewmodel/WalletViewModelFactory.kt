/*
 * Gives ViewModelProvider a way to build a WalletViewModel from the injected network LiveData and
 * the two wallet use cases.
 */
package com.dranelix.android.base.ui.wallet.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.android.base.ui.wallet.domain.GetPaymentMethodsUseCase
import com.dranelix.android.base.ui.wallet.domain.RemoveCardUseCase

class WalletViewModelFactory @Inject constructor(private val networkLiveData: NetworkLiveData,
							 private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
							 private val removeCardUseCase: RemoveCardUseCase)
	: ViewModelProvider.Factory {
	/**
	 * modelClass is ignored: every call builds a new WalletViewModel and casts it to T without a
	 * check.
	 */
	override fun <T : ViewModel> create(modelClass: Class<T>): T = WalletViewModel(networkLiveData, getPaymentMethodsUseCase, removeCardUseCase) as T
}
