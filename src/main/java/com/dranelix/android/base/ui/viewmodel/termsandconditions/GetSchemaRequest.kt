package com.dranelix.android.base.ui.viewmodel.termsandconditions

/**
 * Carries no data; getSchema() in UserConsentViewModel posts this one instance each call.
 */
object GetSchemaRequest : GdprRequest()
