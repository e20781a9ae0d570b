/*
 * Gates a CVV dialog's submit button on live validation of the CVV field. The button starts
 * disabled with the disabled colour. Then a validation stream from the edit text is subscribed,
 * using a validator and length rule chosen by whether the wallet card is American Express. Each
 * emission toggles the button's enabled state and colour and caches the result that
 * allFieldsAreValid returns.
 */
package com.dranelix.android.base.ui.presenter.dialog

import androidx.core.content.ContextCompat
import android.widget.Button
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.dialog.CvvDialogFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.view.FormEditText
import com.dranelix.android.base.ui.view.getValidatorSubjectOnTextChangedBehaviour
import com.dranelix.android.base.ui.view.factory.ValidatorFactory
import com.obrario.wcs.wallet.model.WalletItem
import javax.inject.Inject

class CvvDialogPresenter(fragment: CvvDialogFragment?, connectivityStateFlow: ConnectivityStateFlow?)
    : BasePresenter<CvvDialogFragment>(fragment, connectivityStateFlow) {

    /**
     * False until the first validation emission, so allFieldsAreValid reports false before any
     * input.
     */
    private var allFieldsAreValid: Boolean = false

    fun prepareFormEdit(cvvEditText: FormEditText, submitButton: Button, walletItem: WalletItem) {
        submitButton.isEnabled = false
        submitButton.setTextColor(ContextCompat.getColor(fragment.context!!, R.color.disabled_light))

        cvvEditText.getValidatorSubjectOnTextChangedBehaviour(
                ValidatorFactory.Checkout.getValidator(if (walletItem.card.type == PaymentType.AMERICAN_EXPRESS.type)
                    ValidatorFactory.Checkout.CheckoutValidationType.CVV_AMERICAN_EXPRESS
                else
                    ValidatorFactory.Checkout.CheckoutValidationType.CVV),
                { isEmpty: Boolean -> if (isEmpty) R.string.checkout_please_enter_cvv else R.string.checkout_invalid_cvv },
                true, { password: String ->
            val cvvLength = if (walletItem.card.type == PaymentType.AMERICAN_EXPRESS.type) 4 else 3
            password.length == cvvLength
        })
                .subscribe({ isCvvValid ->
                    submitButton.isEnabled = isCvvValid
                    // The colour follows validity, with brand colour when valid and disabled
                    // colour otherwise.
                    submitButton.setTextColor(ContextCompat.getColor(fragment.context!!, if (isCvvValid!!) R.color.brand_dark else R.color.disabled_light))
                    allFieldsAreValid = isCvvValid!!
                })
    }

    fun allFieldsAreValid(): Boolean = allFieldsAreValid

    class Factory @Inject
    constructor(connectivityStateFlow: ConnectivityStateFlow?)
        : BasePresenter.Factory<CvvDialogFragment, CvvDialogPresenter>(connectivityStateFlow) {

        // Passes only the connectivity flow through; the fragment may be null.
        override fun create(fragment: CvvDialogFragment?): CvvDialogPresenter {
            return CvvDialogPresenter(fragment, connectivityStateFlow)
        }

    }

}
