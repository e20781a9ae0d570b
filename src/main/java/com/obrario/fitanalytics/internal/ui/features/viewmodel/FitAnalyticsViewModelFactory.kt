/*
 * Supplies FitAnalyticsViewModel to ViewModelProvider with a FitAnalytics instance; getInstance
 * wires in the one from FitAnalyticsFactory.
 */
package com.obrario.fitanalytics.internal.ui.features.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obrario.fitanalytics.sdk.FitAnalytics
import com.obrario.fitanalytics.sdk.factory.FitAnalyticsFactory

internal class FitAnalyticsViewModelFactory(private val fitAnalytics: FitAnalytics) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FitAnalyticsViewModel(
            fitAnalytics
        ) as T
    }

    companion object {
        fun getInstance(): FitAnalyticsViewModelFactory {
            return FitAnalyticsViewModelFactory(
                FitAnalyticsFactory.getInstance()
            )
        }
    }

}
