package com.obrario.fitanalytics.sdk.model

/** What the user does in the fit assistant, told to the app for its analytics. */
sealed class UIEvent {
    object SizeAssistantOpened : UIEvent()
    object SizeAssistantClosed : UIEvent()
    object BackNavigation : UIEvent()
    object ContinueShoppingClicked : UIEvent()
    object SignInClicked : UIEvent()
    data class ShowMySizeClicked(val cta: String) : UIEvent()
    data class Error(val message: String) : UIEvent()
}
