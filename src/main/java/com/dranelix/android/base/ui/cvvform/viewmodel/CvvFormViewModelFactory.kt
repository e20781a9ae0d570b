/*
 * Supplies CvvFormViewModel instances to a ViewModelProvider using the validation factory, error
 * mapper, wallet item and pattern it holds. The nested Factory keeps the two shared dependencies
 * and creates one provider factory for each wallet item and pattern pair.
 */
package com.dranelix.android.base.ui.cvvform.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.cvvform.factory.CvvFormValidationFactory
import com.dranelix.android.base.ui.cvvform.item.CvvFormErrorMapper
import com.obrario.wcs.wallet.model.WalletItem
import java.util.regex.Pattern

class CvvFormViewModelFactory(
    private val cvvFormValidationFactory: CvvFormValidationFactory,
    private val cvvFormErrorMapper: CvvFormErrorMapper,
    private val walletItem: WalletItem?,
    private val regex: Pattern?
) : ViewModelProvider.Factory {

    class Factory(
        private val cvvFormValidationFactory: CvvFormValidationFactory,
        private val cvvFormErrorMapper: CvvFormErrorMapper
    ) {

        fun create(item: WalletItem?, pattern: Pattern?): CvvFormViewModelFactory = CvvFormViewModelFactory(
            cvvFormValidationFactory,
            cvvFormErrorMapper,
            item,
            pattern
        )
    }

    /**
     * Ignores modelClass and builds a CvvFormViewModel every time, so the unchecked cast holds
     * only when that class is the one requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        @Suppress("UNCHECKED_CAST")
        CvvFormViewModel(
            cvvFormValidationFactory,
            cvvFormErrorMapper,
            walletItem,
            regex
        ) as T
}
